/*
 * One click listener serves several controls of ReminderDetailsFragment, and the type code chosen
 * at construction decides what a click does. 0 hides the keyboard, 1 opens a time picker (one time
 * for alerts, a start/end range for tasks), 2 navigates back, 3 and 4 switch the reminder between
 * alert and task, and any other code validates the form and saves. Every branch reads or writes
 * shared fragment state (reminderType, binding, currentTime, startTime, endTime) and its view
 * model. The save path needs those dates to be set already, or it throws.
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

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.DialogSelectTimeBinding;
import com.obvivel.momo.databinding.DialogTimeRangeBinding;
import com.obvivel.momo.databinding.FragmentReminderDetailsBinding;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReminderClickListener implements View.OnClickListener {
   /**
    * Codes 0 to 4 choose a specific action. Every other value, including negative ones, falls
    * through to the save branch.
    */
   public final int type;
   public final ReminderDetailsFragment fragment;

   public ReminderClickListener(ReminderDetailsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      ReminderDetailsFragment fragment = this.fragment;
      switch(type) {
      case 0: {
         View rootView = fragment.requireView();
         Context context = fragment.requireContext();
         Object systemService = context.getSystemService("input_method");
         ((InputMethodManager)systemService).hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
         return;
      }
      case 1: {
         String reminderType = fragment.reminderType;
         // Only alert and task types open a dialog. Any other reminderType, including null, makes
         // this click do nothing.
         if(Intrinsics.areEqual(reminderType, Reminder.TYPE_ALERT)) {
            DialogSelectTimeBinding binding = DialogSelectTimeBinding.inflate(LayoutInflater.from(fragment.requireContext()));
            Dialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(binding.getRoot()).setCancelable(true).create();
            Calendar now = Calendar.getInstance();
            NumberPicker hourPicker = binding.hoursPicker;
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the pickers start at the
            // current local time on a 24-hour scale that matches the 0–23 range.
            hourPicker.setValue(now.get(11));
            NumberPicker minutePicker = binding.minutesPicker;
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            minutePicker.setValue(now.get(12));
            // The label is filled from the initial picker values before any change listener is
            // attached.
            ReminderDetailsFragment.updateTimeLabel(binding);
            hourPicker.setOnValueChangedListener(new TimePickerChangeListener(binding, 2));
            minutePicker.setOnValueChangedListener(new TimePickerChangeListener(binding, 3));
            // Saving is handed to ClickActionListener with action code 7, and that listener also
            // receives the dialog.
            binding.buttonSave.setOnClickListener(new ClickActionListener(binding, fragment, dialog, 7));
            Window window = dialog.getWindow();
            if(window != null) {
               // ColorDrawable(0) is fully transparent, so only the inflated layout shows and not
               // the window's default background.
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.show();
         } else if(Intrinsics.areEqual(reminderType, Reminder.TYPE_TASK)) {
            DialogTimeRangeBinding binding = DialogTimeRangeBinding.inflate(LayoutInflater.from(fragment.requireContext()));
            Dialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(binding.getRoot()).setCancelable(true).create();
            Calendar now = Calendar.getInstance();
            int hour = now.get(11);
            int minute = now.get(12);
            // The end hour defaults to one hour after the start and wraps at midnight. At 23:40,
            // for example, (23 + 1) % 24 = 0, giving 23:40–00:40. The end minute copies the start
            // minute.
            int nextHour = (hour + 1) % 24;
            NumberPicker fromHourPicker = binding.startHourPicker;
            fromHourPicker.setMinValue(0);
            fromHourPicker.setMaxValue(23);
            fromHourPicker.setValue(hour);
            NumberPicker fromMinutePicker = binding.startMinutePicker;
            fromMinutePicker.setMinValue(0);
            fromMinutePicker.setMaxValue(59);
            fromMinutePicker.setValue(minute);
            NumberPicker toHourPicker = binding.endHourPicker;
            toHourPicker.setMinValue(0);
            toHourPicker.setMaxValue(23);
            toHourPicker.setValue(nextHour);
            NumberPicker toMinutePicker = binding.endMinutePicker;
            toMinutePicker.setMinValue(0);
            toMinutePicker.setMaxValue(59);
            toMinutePicker.setValue(minute);
            ReminderDetailsFragment.updateTimeRangeLabel(binding);
            // Codes 4 to 7 tell the range listeners which of the four pickers fired. The range
            // label was filled from the initial values just above.
            fromHourPicker.setOnValueChangedListener(new DateTimePickerChangeListener(binding, 4));
            fromMinutePicker.setOnValueChangedListener(new DateTimePickerChangeListener(binding, 5));
            toHourPicker.setOnValueChangedListener(new DateTimePickerChangeListener(binding, 6));
            toMinutePicker.setOnValueChangedListener(new DateTimePickerChangeListener(binding, 7));
            // Confirming the range goes to ClickActionListener with action code 6.
            binding.confirmButton.setOnClickListener(new ClickActionListener(binding, fragment, dialog, 6));
            Window window = dialog.getWindow();
            if(window != null) {
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.show();
         }

         return;
      }
      case 2:
         // Leaves the details screen by popping the current destination off the navigation back
         // stack.
         NavHostFragment.findNavController(fragment).popBackStack();
         return;
      case 3: {
         String reminderType = fragment.reminderType;
         // Only acts when the reminder is not already an alert, so repeat taps on the alert chip
         // do nothing.
         if(!Intrinsics.areEqual(reminderType, Reminder.TYPE_ALERT)) {
            FragmentReminderDetailsBinding binding = fragment.binding;
            // fragment.binding is re-read before each use. If it was never set, Kotlin throws
            // UninitializedPropertyAccessException here, and the throw null after it is never
            // reached.
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Highlights the alert chip (primary background, white text) and dims the task chip
            // (grey background, muted text). Case 4 reverses these styles.
            binding.reminder.setChipBackgroundColorResource(R.color.colorPrimary);
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.taskChip.setChipBackgroundColorResource(R.color.colorGrey);
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.reminder.setTextColor(fragment.requireContext().getColor(R.color.white));
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.taskChip.setTextColor(fragment.requireContext().getColor(R.color.video_call_history_time_card_data));
            // The view model and the fragment field are both updated. The save branch reads the
            // type from the view model, while the guard above reads the fragment field, so both
            // must stay in step.
            fragment.getViewModel().updateReminderType(Reminder.TYPE_ALERT);
            fragment.reminderType = Reminder.TYPE_ALERT;
            // currentTime must already be set, otherwise an exception naming atDate is thrown
            // before the time is shown.
            Date atDate = fragment.currentTime;
            if(atDate == null) {
               Intrinsics.throwUninitializedPropertyAccessException("atDate");
               throw null;
            }

            Object[] args = new Object[2];
            HourMinute time = ReminderDetailsFragment.Companion.toHourMinute(atDate);
            int hour = time.getHour();
            int minute = time.getMinute();
            args[0] = hour;
            args[1] = minute;
            // Shows the stored alert time zero-padded. Hour 9 and minute 5, for example, become
            // "09:05".
            fragment.showTime(String.format("%02d:%02d", Arrays.copyOf(args, 2)));
         }

         return;
      }
      case 4: {
         String reminderType = fragment.reminderType;
         // This mirrors case 3 for tasks. Nothing happens when the type is already a task.
         if(!Intrinsics.areEqual(reminderType, Reminder.TYPE_TASK)) {
            FragmentReminderDetailsBinding binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.reminder.setChipBackgroundColorResource(R.color.colorGrey);
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.taskChip.setChipBackgroundColorResource(R.color.colorPrimary);
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.reminder.setTextColor(fragment.requireContext().getColor(R.color.video_call_history_time_card_data));
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.taskChip.setTextColor(fragment.requireContext().getColor(R.color.white));
            fragment.getViewModel().updateReminderType(Reminder.TYPE_TASK);
            fragment.reminderType = Reminder.TYPE_TASK;
            // Both startTime and endTime must be set. Each one throws, under the names fromDate
            // and toDate, if it is missing.
            Date fromDate = fragment.startTime;
            if(fromDate == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fromDate");
               throw null;
            }

            HourMinute fromTime = ReminderDetailsFragment.Companion.toHourMinute(fromDate);
            int fromHour = fromTime.getHour();
            int fromMinute = fromTime.getMinute();
            Date toDate = fragment.endTime;
            if(toDate == null) {
               Intrinsics.throwUninitializedPropertyAccessException("toDate");
               throw null;
            }

            Object[] toArgs = new Object[2];
            HourMinute toTime = ReminderDetailsFragment.Companion.toHourMinute(toDate);
            int toHour = toTime.getHour();
            int toMinute = toTime.getMinute();
            String fromText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(fromHour), Integer.valueOf(fromMinute)}, 2));
            toArgs[0] = toHour;
            toArgs[1] = toMinute;
            // Both ends of the range are shown zero-padded in the same format, for example "08:00"
            // and "09:30".
            fragment.showTimeRange(fromText, String.format("%02d:%02d", Arrays.copyOf(toArgs, 2)));
         }

         return;
      }
      default: {
         // The keyboard is hidden first, so it is closed even if validation fails and an error
         // dialog appears.
         View rootView = fragment.requireView();
         Context context = fragment.requireContext();
         Object systemService = context.getSystemService("input_method");
         ((InputMethodManager)systemService).hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
         FragmentReminderDetailsBinding binding = fragment.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         String name = binding.reminderEmoji.getText().toString();
         String message = String.valueOf(binding.messageInput.getText());
         MaterialButton[] dayButtons = fragment.getDayButtons();
         int index = 0;
         boolean anyChecked;

         // Scans the seven day buttons and stops at the first checked one. getDayButtons must
         // return at least seven buttons or indexing fails.
         while(true) {
            if(index >= 7) {
               anyChecked = false;
               break;
            }

            if(dayButtons[index].isChecked()) {
               anyChecked = true;
               break;
            }

            ++index;
         }

         MaterialButton[] selectedButtons = fragment.getDayButtons();
         // Builds a list of seven 1/0 flags in button order. If only the first and third days are
         // checked, for example, the list is [1, 0, 1, 0, 0, 0, 0].
         ArrayList days = new ArrayList(7);

         for(int day = 0; day < 7; ++day) {
            days.add(Integer.valueOf(selectedButtons[day].isChecked() ? 1 : 0));
         }

         // All three dates are formatted before the type is known, so currentTime, startTime and
         // endTime must all be set even though each save uses only some of them.
         Date atDate = fragment.currentTime;
         if(atDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("atDate");
            throw null;
         }

         // Locale.ROOT with "HH:mm" gives 24-hour text with ASCII digits whatever the device
         // locale is. 2:05 PM, for example, becomes "14:05".
         Locale locale = Locale.ROOT;
         String atText = new SimpleDateFormat("HH:mm", locale).format(atDate);
         Date fromDate = fragment.startTime;
         if(fromDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fromDate");
            throw null;
         }

         String fromText = new SimpleDateFormat("HH:mm", locale).format(fromDate);
         Date toDate = fragment.endTime;
         if(toDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toDate");
            throw null;
         }

         String toText = new SimpleDateFormat("HH:mm", locale).format(toDate);
         // Saving needs a non-empty, non-blank name and message and at least one checked day.
         // Failing any of these shows the missing-information dialog instead.
         if(name.length() > 0 && !StringsKt.isBlank(name) && message.length() > 0 && !StringsKt.isBlank(message) && anyChecked) {
            // The type comes from the view model's LiveData. If it is neither alert nor task, for
            // example null, nothing is saved and no dialog appears.
            String currentType = (String)fragment.getViewModel().getReminderType().getValue();
            boolean isAlert = Intrinsics.areEqual(currentType, Reminder.TYPE_ALERT);
            OperationState adding = OperationState.ADDING;
            if(isAlert) {
               RemindersViewModel viewModel = fragment.getViewModel();
               // postValue publishes the ADDING state asynchronously on the main thread before the
               // save coroutine starts, so observers can show progress.
               viewModel.detailState.postValue(new LoadResult(adding, null, null));
               // The alert save gets the message, the single "HH:mm" time, the day flags and the
               // name. It runs in the view model's scope on its dispatcher.
               BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new AlertSaveContinuation(viewModel, message, atText, days, name, null));
            } else if(Intrinsics.areEqual(currentType, Reminder.TYPE_TASK)) {
               RemindersViewModel viewModel = fragment.getViewModel();
               // Task reminders are always saved with the POSTPONE_10 setting. No control on this
               // screen changes it.
               int postpone = Reminder.POSTPONE_10;
               viewModel.detailState.postValue(new LoadResult(adding, null, null));
               // The task save receives both range ends, the postpone value, the day flags and the
               // name.
               BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new BackgroundTaskCoroutine(viewModel, message, fromText, toText, postpone, days, name, null));
            }
         } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), 0)
                  .setTitle(fragment.getResources().getString(R.string.lack_information_title_dialog));
            String dialogMessage = fragment.getResources().getString(R.string.complete_lack_information_message_dialog);
            builder.setMessage(dialogMessage);
            // The accept button's behaviour depends on DialogButtonClickListener action code 16.
            builder.setPositiveButton(fragment.getResources().getString(R.string.button_accept), new DialogButtonClickListener(16));
            builder.show();
         }

         return;
      }
      }
   }
}
