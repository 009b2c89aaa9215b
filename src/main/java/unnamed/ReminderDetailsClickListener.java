/*
 * Handles clicks on the reminder-editing screen: one listener class serves several buttons, and
 * the action id given at construction picks which branch of onClick runs. The branches read and
 * write state kept on the fragment, namely the reminder type, the at, start and end times, the
 * view binding and the day buttons, and they call the fragment's view model. Editing a time opens
 * a picker dialog seeded from the fragment's stored times. Saving checks the form, marks the view
 * model's detail state as updating and launches a coroutine job with the collected values.
 * Switching type changes the fragment field, the view model and the on-screen time label together.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.DialogSelectTimeBinding;
import com.obvivel.momo.databinding.DialogTimeRangeBinding;
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance is made per button, each with its own action id, so all the buttons share a single
 * click implementation.
 */
public final class ReminderDetailsClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 choose hide keyboard, navigate back, time dialog, delete confirmation, save and
     * switch to alert. Any other value, including negatives, falls to the default branch and
     * switches to task.
     */
    public final int actionId;
    /**
     * Every branch works through this fragment's fields and view model rather than keeping state
     * of its own.
     */
    public final EditReminderDetailsFragment fragment;

    public ReminderDetailsClickListener(EditReminderDetailsFragment editReminderDetailsFragment, int i) {
        this.actionId = i;
        this.fragment = editReminderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Used only as the listener id for the start-minute picker in the task time dialog.
        int i = 1;
        switch (this.actionId) {
            case 0:
                // Hide the soft keyboard
                View it = this.fragment.requireView();
                // Each bare getClass() call throws NullPointerException at once if the value is
                // null, before it can be used further down.
                it.getClass();
                Context context = this.fragment.requireContext();
                context.getClass();
                // "input_method" is the input method service key. Passing flag 0 to
                // hideSoftInputFromWindow requests no special hide behaviour.
                Object systemService = context.getSystemService("input_method");
                systemService.getClass();
                ((InputMethodManager) systemService).hideSoftInputFromWindow(it.getApplicationWindowToken(), 0);
                return;
            case 1:
                // Pops the top entry of the fragment's navigation back stack. The boolean result,
                // which is false when there is nothing to pop, is ignored.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 2:
                // Open the time picker dialog for the current reminder type
                String selectedType = this.fragment.reminderType;
                // Alert reminders edit one time and task reminders edit a start and end range. Any
                // other type, null included, reaches the final return and opens nothing.
                if (Intrinsics.areEqual(selectedType, Reminder.TYPE_ALERT)) {
                    DialogSelectTimeBinding dialogBinding = DialogSelectTimeBinding.inflate(LayoutInflater.from(this.fragment.requireContext()));
                    ConstraintLayout root = (ConstraintLayout) dialogBinding.rootView;
                    NumberPicker hourPicker = (NumberPicker) dialogBinding.hoursPicker;
                    NumberPicker minutePicker = (NumberPicker) dialogBinding.minutesPicker;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.requireContext()).setView(root);
                    Dialog dlg = dialogBuilder.setCancelable(true).create();
                    dlg.getClass();
                    Date date = this.fragment.date;
                    // The Kotlin helper always throws UninitializedPropertyAccessException naming
                    // atDate, so the throw after it is never reached.
                    if (date == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("atDate");
                        throw null;
                    }
                    // The first element of the pair is used as the hour (0 to 23) and the second
                    // as the minute (0 to 59).
                    Pair eventParamTo24Hour = this.fragment.toHourMinute(date);
                    int hour = ((Number) eventParamTo24Hour.getFirst()).intValue();
                    int minute = ((Number) eventParamTo24Hour.getSecond()).intValue();
                    // The range is set before the value because NumberPicker adjusts any value
                    // that falls outside its current bounds.
                    hourPicker.setMinValue(0);
                    hourPicker.setMaxValue(23);
                    hourPicker.setValue(hour);
                    minutePicker.setMinValue(0);
                    minutePicker.setMaxValue(59);
                    minutePicker.setValue(minute);
                    // The dialog's label is filled from the seeded pickers before any listener is
                    // attached, so it matches before the first scroll.
                    this.fragment.updateTimeText(dialogBinding);
                    // Ids 0 and 1 let the shared listener class tell the hour picker from the
                    // minute picker.
                    hourPicker.setOnValueChangedListener(new TimePickerChangeListener(dialogBinding, 0));
                    minutePicker.setOnValueChangedListener(new TimePickerChangeListener(dialogBinding, 1));
                    ((MaterialButton) dialogBinding.buttonSave).setOnClickListener(new ClickActionListener(dialogBinding, this.fragment, dlg, 3));
                    // Color 0 is fully transparent, so the dialog window paints no default
                    // background behind the inflated layout.
                    Window window = dlg.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // The fragment's stored time is not touched here. Only the listener attached
                    // to the save button acts on the picker values.
                    dlg.show();
                    return;
                }
                if (Intrinsics.areEqual(selectedType, Reminder.TYPE_TASK)) {
                    DialogTimeRangeBinding dialogBinding2 = DialogTimeRangeBinding.inflate(LayoutInflater.from(this.fragment.requireContext()));
                    ConstraintLayout root2 = (ConstraintLayout) dialogBinding2.rootView;
                    NumberPicker fromHourPicker = (NumberPicker) dialogBinding2.startHourPicker;
                    NumberPicker toHourPicker = (NumberPicker) dialogBinding2.endHourPicker;
                    NumberPicker fromMinutePicker = (NumberPicker) dialogBinding2.startMinutePicker;
                    NumberPicker toMinutePicker = (NumberPicker) dialogBinding2.endMinutePicker;
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(this.fragment.requireContext()).setView(root2);
                    Dialog datePickerDialog = dialogBuilder2.setCancelable(true).create();
                    datePickerDialog.getClass();
                    // Both the start and end times must be set, or the dialog fails before it is
                    // built.
                    Date date2 = this.fragment.startTime;
                    if (date2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fromDate");
                        throw null;
                    }
                    Pair eventParamTo24Hour2 = this.fragment.toHourMinute(date2);
                    int fromHour = ((Number) eventParamTo24Hour2.getFirst()).intValue();
                    int fromMinute = ((Number) eventParamTo24Hour2.getSecond()).intValue();
                    Date date3 = this.fragment.endTime;
                    if (date3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toDate");
                        throw null;
                    }
                    Pair eventParamTo24Hour3 = this.fragment.toHourMinute(date3);
                    int toHour = ((Number) eventParamTo24Hour3.getFirst()).intValue();
                    int toMinute = ((Number) eventParamTo24Hour3.getSecond()).intValue();
                    // All four pickers get the same fixed 24-hour and minute ranges. Nothing here
                    // keeps the end time after the start time.
                    fromHourPicker.setMinValue(0);
                    fromHourPicker.setMaxValue(23);
                    fromHourPicker.setValue(fromHour);
                    fromMinutePicker.setMinValue(0);
                    fromMinutePicker.setMaxValue(59);
                    fromMinutePicker.setValue(fromMinute);
                    toHourPicker.setMinValue(0);
                    toHourPicker.setMaxValue(23);
                    toHourPicker.setValue(toHour);
                    toMinutePicker.setMinValue(0);
                    toMinutePicker.setMaxValue(59);
                    toMinutePicker.setValue(toMinute);
                    this.fragment.updateTimeRange(dialogBinding2);
                    // Ids 0 to 3 mark start hour, start minute, end hour and end minute for the
                    // shared listener class.
                    fromHourPicker.setOnValueChangedListener(new DateTimePickerChangeListener(dialogBinding2, 0));
                    fromMinutePicker.setOnValueChangedListener(new DateTimePickerChangeListener(dialogBinding2, i));
                    toHourPicker.setOnValueChangedListener(new DateTimePickerChangeListener(dialogBinding2, 2));
                    toMinutePicker.setOnValueChangedListener(new DateTimePickerChangeListener(dialogBinding2, 3));
                    ((MaterialButton) dialogBinding2.confirmButton).setOnClickListener(new ClickActionListener(dialogBinding2, this.fragment, datePickerDialog, 4));
                    Window window2 = datePickerDialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    datePickerDialog.show();
                    return;
                }
                return;
            case 3:
                // Ask for confirmation before deleting the reminder
                String selectedType2 = this.fragment.reminderType;
                // Any type other than alert, null included, is labelled with the task_type string.
                int reminderTypeName = Intrinsics.areEqual(selectedType2, Reminder.TYPE_ALERT) ? R.string.alert_type : R.string.task_type;
                Object[] objArr = new Object[1];
                Object[] objArr2 = new Object[1];
                String reminderTypeText = this.fragment.getString(reminderTypeName);
                objArr2[0] = reminderTypeText;
                reminderTypeText.getClass();
                // The title and the message each format the same localized type name into their
                // placeholder. Theme id 0 makes the builder use the default alert dialog theme.
                AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(this.fragment.requireContext(), 0).setTitle(this.fragment.getResources().getString(R.string.delete_reminder_title_dialog, Arrays.copyOf(objArr2, objArr2.length)));
                objArr[0] = reminderTypeText;
                deleteDialogBuilder.setMessage(this.fragment.getResources().getString(R.string.delete_reminder_message_dialog, Arrays.copyOf(objArr, objArr.length)));
                // The back button only gets a DialogButtonClickListener. Deletion is reached only
                // through the positive button's handler below.
                deleteDialogBuilder.setNegativeButton(this.fragment.getResources().getString(R.string.button_back), new DialogButtonClickListener(8));
                String deleteText = this.fragment.getResources().getString(R.string.button_delete);
                DialogClickHandler deleteHandler = new DialogClickHandler(this.fragment, 10);
                deleteDialogBuilder.setPositiveButton(deleteText, deleteHandler);
                deleteDialogBuilder.show();
                return;
            case 4:
                // Validate the input and save the edited reminder
                View it2 = this.fragment.requireView();
                it2.getClass();
                Context context2 = this.fragment.requireContext();
                context2.getClass();
                Object systemService2 = context2.getSystemService("input_method");
                systemService2.getClass();
                ((InputMethodManager) systemService2).hideSoftInputFromWindow(it2.getApplicationWindowToken(), 0);
                // The binding must be set, which holds only while the view exists; otherwise the
                // helper throws naming binding.
                FragmentEditReminderDetailsBinding settingsAppMainBinding = this.fragment.binding;
                if (settingsAppMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The value named title is read from the reminderEmoji view and notes from
                // titleReminder. String.valueOf turns a null Editable into the text "null", which
                // passes the blank check.
                String title = settingsAppMainBinding.reminderEmoji.getText().toString();
                String notes = String.valueOf(((TextInputEditText) settingsAppMainBinding.titleReminder).getText());
                // Linear search for the first checked day button; i2 ends at -1 if none is
                // checked. For example, checked states [false, true, false, ...] stop the loop at
                // i2 = 1.
                MaterialButton[] materialButtonArr = this.fragment.getDayButtons();
                // Both loops assume getDayButtons() returns at least seven buttons; fewer would
                // throw ArrayIndexOutOfBoundsException.
                int day_size = 7;
                int size = 7;
                int i2 = 0;
                while (true) {
                    if (i2 >= size) {
                        i2 = -1;
                        break;
                    } else if (!materialButtonArr[i2].isChecked()) {
                        i2++;
                    } else {
                        break;
                    }
                }
                boolean currentDaysSelected = i2 != -1;
                MaterialButton[] materialButtonArr2 = this.fragment.getDayButtons();
                // Seven 0/1 flags in button order. With only the second button checked this gives
                // [0, 1, 0, 0, 0, 0, 0].
                ArrayList<Integer> currentDays = new ArrayList<>(day_size);
                for (int i3 = 0; i3 < day_size; i3++) {
                    currentDays.add(Integer.valueOf(materialButtonArr2[i3].isChecked() ? 1 : 0));
                }
                Date date4 = this.fragment.date;
                if (date4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("atDate");
                    throw null;
                }
                // "HH:mm" with Locale.ROOT gives zero-padded 24-hour text with ASCII digits, so
                // 9:05 pm becomes "21:05". All three times are formatted whatever the type, so all
                // three fields must be set even though only one job uses each of them.
                String atTime = new SimpleDateFormat("HH:mm", Locale.ROOT).format(date4);
                atTime.getClass();
                Date date5 = this.fragment.startTime;
                if (date5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fromDate");
                    throw null;
                }
                String fromTime = new SimpleDateFormat("HH:mm", Locale.ROOT).format(date5);
                fromTime.getClass();
                Date date6 = this.fragment.endTime;
                if (date6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toDate");
                    throw null;
                }
                String toTime = new SimpleDateFormat("HH:mm", Locale.ROOT).format(date6);
                toTime.getClass();
                // Saving needs a non-blank title, non-blank notes and at least one checked day. If
                // any of these fails, control falls through to the missing-information dialog.
                if (title.length() > 0 && !StringsKt.isBlank(title)) {
                    if (notes.length() != 0 && !StringsKt.isBlank(notes) && currentDaysSelected) {
                        // The type is read from the view model's LiveData, not from the fragment
                        // field. The type-switch branches update both, so the two stay in step.
                        String updateType = (String) this.fragment.getViewModel().getReminderType().getValue();
                        if (Intrinsics.areEqual(updateType, Reminder.TYPE_ALERT)) {
                            RemindersViewModel viewModel = this.fragment.getViewModel();
                            MutableLiveData reminderState = viewModel.detailState;
                            LoadResult currentResult = (LoadResult) reminderState.getValue();
                            Reminder updatedReminder;
                            // If the detail state holds no result, updatedReminder stays null and
                            // the getClass() check below throws before any update starts.
                            if (currentResult != null) {
                                updatedReminder = (Reminder) currentResult.data;
                            } else {
                                updatedReminder = null;
                            }
                            updatedReminder.getClass();
                            // The UPDATING state carries the current reminder with a null third
                            // argument. It is set on the main thread before the job launches, so
                            // observers see it first.
                            reminderState.setValue(new LoadResult(OperationState.UPDATING, updatedReminder, null));
                            // The coroutine runs in the view model's scope on its dispatcher and
                            // receives the reminder, notes, at-time, day flags and title.
                            BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new UpdateAlertReminderJob(viewModel, updatedReminder, notes, atTime, currentDays, title, null));
                            return;
                        }
                        if (Intrinsics.areEqual(updateType, Reminder.TYPE_TASK)) {
                            RemindersViewModel viewModel2 = this.fragment.getViewModel();
                            // Reminder.POSTPONE_10 is passed as the task job's length argument.
                            int length = Reminder.POSTPONE_10;
                            MutableLiveData reminderState2 = viewModel2.detailState;
                            LoadResult currentResult2 = (LoadResult) reminderState2.getValue();
                            Reminder updatedReminder2;
                            if (currentResult2 != null) {
                                updatedReminder2 = (Reminder) currentResult2.data;
                            } else {
                                updatedReminder2 = null;
                            }
                            updatedReminder2.getClass();
                            reminderState2.setValue(new LoadResult(OperationState.UPDATING, updatedReminder2, null));
                            // The task job receives the start and end time strings in place of the
                            // single at-time the alert job gets.
                            BuildersKt.launch(viewModel2.scope, viewModel2.dispatcher, CoroutineStart.DEFAULT, new UpdateTaskReminderJob(viewModel2, updatedReminder2, notes, fromTime, toTime, length, currentDays, title, null));
                            return;
                        }
                        // Valid input with a type that is neither alert nor task is dropped
                        // without feedback.
                        return;
                    }
                }
                // The missing-information dialog has only an accept button and leaves every field
                // as it was.
                AlertDialog.Builder missingInfoDialogBuilder = new AlertDialog.Builder(this.fragment.requireContext(), 0).setTitle(this.fragment.getResources().getString(R.string.lack_information_title_dialog));
                missingInfoDialogBuilder.setMessage(this.fragment.getResources().getString(R.string.complete_lack_information_message_dialog));
                missingInfoDialogBuilder.setNegativeButton(this.fragment.getResources().getString(R.string.button_accept), new DialogButtonClickListener(7));
                missingInfoDialogBuilder.show();
                return;
            case 5:
                // Switch to the alert reminder type
                String selectedType3 = this.fragment.reminderType;
                // Returns early when alert is already selected, so a repeated click does not
                // redraw the chip or reset the label.
                if (Intrinsics.areEqual(selectedType3, Reminder.TYPE_ALERT)) {
                    return;
                }
                this.fragment.highlightReminderChip();
                // The chip, the view model and the fragment field are all updated, so later reads
                // from either source agree.
                this.fragment.getViewModel().updateReminderType(Reminder.TYPE_ALERT);
                this.fragment.reminderType = Reminder.TYPE_ALERT;
                Date date7 = this.fragment.date;
                if (date7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("atDate");
                    throw null;
                }
                Pair eventParamTo24Hour4 = this.fragment.toHourMinute(date7);
                // Zero-pads both parts, so hour 7 and minute 3 show as "07:03".
                this.fragment.setTimeLabel(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) eventParamTo24Hour4.getFirst()).intValue()), Integer.valueOf(((Number) eventParamTo24Hour4.getSecond()).intValue())}, 2)));
                return;
            // Reached for action id 6 and for any id not matched above.
            default:
                // Switch to the task reminder type
                String selectedType4 = this.fragment.reminderType;
                if (Intrinsics.areEqual(selectedType4, Reminder.TYPE_TASK)) {
                    return;
                }
                this.fragment.highlightTaskChip();
                this.fragment.getViewModel().updateReminderType(Reminder.TYPE_TASK);
                this.fragment.reminderType = Reminder.TYPE_TASK;
                Date date8 = this.fragment.startTime;
                if (date8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fromDate");
                    throw null;
                }
                Pair eventParamTo24Hour5 = this.fragment.toHourMinute(date8);
                int h1 = ((Number) eventParamTo24Hour5.getFirst()).intValue();
                int min1 = ((Number) eventParamTo24Hour5.getSecond()).intValue();
                Date date9 = this.fragment.endTime;
                if (date9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toDate");
                    throw null;
                }
                Pair eventParamTo24Hour6 = this.fragment.toHourMinute(date9);
                int h2 = ((Number) eventParamTo24Hour6.getFirst()).intValue();
                // Both ends use the same format, so start 8:00 and end 17:30 give the labels
                // "08:00" and "17:30".
                this.fragment.setTimeRangeLabel(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(h1), Integer.valueOf(min1)}, 2)), String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(h2), Integer.valueOf(((Number) eventParamTo24Hour6.getSecond()).intValue())}, 2)));
                return;
        }
    }
}
