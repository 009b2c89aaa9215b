/*
 * Routes many unrelated click actions through one OnClickListener. The constructor stores three
 * untyped objects and an action id, and onClick switches on the id, casting target, payload and
 * host to the types that branch expects. The branches cover: toggling a watch user, picking a
 * single time or a time range for the two reminder fragments, checking and saving a watch phone
 * number, toggling or deleting a reminder, sending feedback to Parse, and changing one user
 * permission. Most branches end by dismissing the dialog passed as host. Callers must pair each id
 * with objects of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import com.obvivel.momo.databinding.DialogSelectTimeBinding;
import com.obvivel.momo.databinding.DialogTimeRangeBinding;
import com.obvivel.momo.databinding.ItemRemindersListBinding;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.dialog.ShowVideoDialog;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.main.ui.dialog.InvalidWatchNumberDialogFragment;
import com.obvivel.momo.models.UserPermissionFeature;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment;
import com.obvivel.momo.reminders.ui.RemindersListFragment;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momo.watchrequests.ui.UserPermissionFragment;
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.StringsKt;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Ids 0 and 3 to 10 have their own cases, and every other
     * value, such as 1 or 2, runs the default permission branch.
     */
    public final int actionId;
    /**
     * First object of the action, cast per case: an adapter, a dialog binding, the invalid-number
     * views, a fragment or the feedback EditText.
     */
    public final Object target;
    /**
     * Second object, usually the item or screen the action works on, such as a WatchUser, a
     * Reminder, a permission feature, a fragment or MainActivity.
     */
    public final Object payload;
    /**
     * Third object, usually the dialog to dismiss, or the switch or row binding whose checked
     * state is read.
     */
    public final Object host;

    /**
     * Builds the feedback action: actionId is fixed at 10, so the EditText, MainActivity and
     * AlertDialog become target, payload and host.
     */
    public ClickActionListener(EditText target, MainActivity payload, RatingPrompt binding, AlertDialog host) {
        this.actionId = 10;
        this.target = target;
        this.payload = payload;
        this.host = host;
    }

    /**
     * General form. The caller must pass objects whose types match what the case for actionId
     * casts them to, or onClick throws ClassCastException.
     */
    public ClickActionListener(Object target, Object payload, Object host, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Copies the fields to locals once; each case then casts them to its own types.
        int actionId = this.actionId;
        Object host = this.host;
        Object payload = this.payload;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                // Watch-user switch: the adapter's extra handler leads to the
                // WatchUserListFragment, whose view model reloads requests with the switch's new
                // state.
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                WatchUser user = (WatchUser) payload;
                SwitchMaterial switchView = (SwitchMaterial) host;
                DispatchingHandler delegate = (DispatchingHandler) adapter.extra;
                // With no handler on the adapter the click does nothing.
                if (delegate != null) {
                    boolean isChecked = switchView.isChecked();
                    WatchUserListFragment fragment = (WatchUserListFragment) delegate.delegate;
                    UserPermissionViewModel viewModel = fragment.getViewModel();
                    // Loading is set before the request starts, so observers see progress while
                    // loadRequests runs.
                    viewModel.loadState.setValue(WatchLoadState.LOADING);
                    Object watchUsers = viewModel.watchUsers.getValue();
                    // getClass() throws NullPointerException when the list is null, so
                    // loadRequests never gets a null list.
                    watchUsers.getClass();
                    SetOperatorCoroutineKt.loadRequests(viewModel, user, isChecked, (List<WatchUser>) watchUsers);
                }
                return;
            }
            case 3: {
                // Single time for the edit fragment: the picked hour and minute are set on a
                // Calendar for now, so the Date keeps today's date and the current seconds.
                Object[] time = new Object[2];
                DialogSelectTimeBinding holder = (DialogSelectTimeBinding) target;
                EditReminderDetailsFragment fragment = (EditReminderDetailsFragment) payload;
                Dialog dialogFragment = (Dialog) host;
                int hourOfDay = holder.hoursPicker.getValue();
                int minute = holder.minutesPicker.getValue();
                Calendar calendar = Calendar.getInstance();
                // With the pickers at 7 and 5, the Date becomes today at 07:05 and the label reads
                // 07:05.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                Date date = calendar.getTime();
                date.getClass();
                fragment.date = date;
                time[0] = hourOfDay;
                time[1] = minute;
                // %02d pads each number to two digits, so 9 and 0 show as 09:00.
                fragment.setTimeLabel(String.format("%02d:%02d", Arrays.copyOf(time, 2)));
                // Dismissed only after the fragment holds the new Date and label.
                dialogFragment.dismiss();
                return;
            }
            case 4: {
                // Time range for the edit fragment: start and end are built as two Dates on
                // today's date, so a range such as 22:00 to 06:00 gives an endTime earlier than
                // startTime.
                Object[] endTime = new Object[2], startTime = new Object[2];
                DialogTimeRangeBinding binding = (DialogTimeRangeBinding) target;
                EditReminderDetailsFragment fragment = (EditReminderDetailsFragment) payload;
                Dialog dialogFragment = (Dialog) host;
                int startHour = ((NumberPicker) binding.startHourPicker).getValue();
                int startMin = ((NumberPicker) binding.startMinutePicker).getValue();
                int endHour = ((NumberPicker) binding.endHourPicker).getValue();
                int endMin = ((NumberPicker) binding.endMinutePicker).getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, startHour);
                calendar.set(Calendar.MINUTE, startMin);
                Date startTimeValue = calendar.getTime();
                startTimeValue.getClass();
                fragment.startTime = startTimeValue;
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, endHour);
                calendar.set(Calendar.MINUTE, endMin);
                Date endTimeValue = calendar.getTime();
                endTimeValue.getClass();
                fragment.endTime = endTimeValue;
                startTime[0] = startHour;
                startTime[1] = startMin;
                String startTimeStr = String.format("%02d:%02d", Arrays.copyOf(startTime, 2));
                endTime[0] = endHour;
                endTime[1] = endMin;
                // Both labels are formatted the same way as the single-time case, e.g. 08:30 and
                // 17:45.
                fragment.setTimeRangeLabel(startTimeStr, String.format("%02d:%02d", Arrays.copyOf(endTime, 2)));
                dialogFragment.dismiss();
                return;
            }
            case 5: {
                // Add button of the invalid-number dialog. A valid full number is saved for the
                // listener's wearer and the dialog closes; an invalid one shows an error and the
                // dialog stays open.
                InvalidNumberViews views = (InvalidNumberViews) target;
                InvalidWatchNumberDialogFragment fragment = (InvalidWatchNumberDialogFragment) payload;
                AlertDialog dialogFragment = (AlertDialog) host;
                Timber.d("InvalidWatchNumberDialogFragment: Add button clicked");
                CountryCodePicker countryCodePicker = (CountryCodePicker) views.countryCodePicker;
                // isValidFullNumber checks the number entered together with the picked country
                // code.
                if (countryCodePicker.isValidFullNumber()) {
                    Timber.d("InvalidWatchNumberDialogFragment: Valid phone number entered");
                    // Without a listener nothing is saved, but the dialog is still dismissed
                    // below.
                    InvalidNumberDialogListener listener = fragment.listener;
                    if (listener != null) {
                        countryCodePicker = (CountryCodePicker) views.countryCodePicker;
                        // The number is taken in international form with a leading plus.
                        String phoneNumber = countryCodePicker.getFullNumberWithPlus();
                        phoneNumber.getClass();
                        MainActivity activity = listener.activity;
                        FlowValue viewModel = activity.getMainViewModel();
                        Wearer invalidWearer = listener.wearer;
                        invalidWearer.getObjectId();
                        Timber.w((String) null);
                        String betterString = "MainViewModel saving number for wearer " + invalidWearer.getObjectId();
                        // Writes the wearer id to the Crashlytics log, so later crash reports
                        // carry it.
                        FirebaseCrashlytics.getInstance().log(betterString);
                        // saveState goes to LOADING before the coroutine starts;
                        // SaveWatchNumberCoroutine then runs on the view model's scope and
                        // dispatcher with the wearer and number.
                        viewModel.saveState.setValue(LoadState.LOADING);
                        BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new SaveWatchNumberCoroutine(viewModel, invalidWearer, phoneNumber, null));
                    } else {
                        Timber.e("InvalidWatchNumberDialogFragment: Listener missing on add click");
                    }
                    // Dismissed for any valid number, whether or not a listener was set.
                    dialogFragment.dismiss();
                } else {
                    Timber.d("InvalidWatchNumberDialogFragment: Invalid phone number entered");
                    TextInputLayout inputLayout = (TextInputLayout) views.inputLayout;
                    // The error sits on the input layout, and the dialog stays open so the number
                    // can be corrected.
                    inputLayout.setError(fragment.getString(R.string.edittext_error_invalid_phone));
                }
                return;
            }
            case 6: {
                // Same range handling as the edit-fragment case, but the Dates go to
                // ReminderDetailsFragment and the labels to showTimeRange.
                Object[] endTime = new Object[2], startTime = new Object[2];
                DialogTimeRangeBinding binding = (DialogTimeRangeBinding) target;
                ReminderDetailsFragment fragment = (ReminderDetailsFragment) payload;
                Dialog dialogFragment = (Dialog) host;
                int startHour = ((NumberPicker) binding.startHourPicker).getValue();
                int startMin = ((NumberPicker) binding.startMinutePicker).getValue();
                int endHour = ((NumberPicker) binding.endHourPicker).getValue();
                int endMin = ((NumberPicker) binding.endMinutePicker).getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, startHour);
                calendar.set(Calendar.MINUTE, startMin);
                Date startTimeValue = calendar.getTime();
                startTimeValue.getClass();
                fragment.startTime = startTimeValue;
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, endHour);
                calendar.set(Calendar.MINUTE, endMin);
                Date endTimeValue = calendar.getTime();
                endTimeValue.getClass();
                fragment.endTime = endTimeValue;
                startTime[0] = startHour;
                startTime[1] = startMin;
                String startTimeStr = String.format("%02d:%02d", Arrays.copyOf(startTime, 2));
                endTime[0] = endHour;
                endTime[1] = endMin;
                fragment.showTimeRange(startTimeStr, String.format("%02d:%02d", Arrays.copyOf(endTime, 2)));
                dialogFragment.dismiss();
                return;
            }
            case 7: {
                // Single time for ReminderDetailsFragment. Unlike the edit case, it writes the
                // Date to both currentTime and startTime.
                Object[] time = new Object[2];
                DialogSelectTimeBinding holder = (DialogSelectTimeBinding) target;
                ReminderDetailsFragment fragment = (ReminderDetailsFragment) payload;
                Dialog dialogFragment = (Dialog) host;
                int hourOfDay = holder.hoursPicker.getValue();
                int minute = holder.minutesPicker.getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                Date date = calendar.getTime();
                date.getClass();
                fragment.currentTime = date;
                // Accept shows startTime for an alert too.
                fragment.startTime = date;
                time[0] = hourOfDay;
                time[1] = minute;
                fragment.showTime(String.format("%02d:%02d", Arrays.copyOf(time, 2)));
                dialogFragment.dismiss();
                return;
            }
            case 8: {
                // Reminder row switch: SosContactUpdateContinuation is launched on the reminders
                // view model's scope and dispatcher with the reminder and the switch's new state.
                // With no handler on the adapter nothing happens.
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                Reminder reminder = (Reminder) payload;
                ItemRemindersListBinding binding = (ItemRemindersListBinding) host;
                DispatchingHandler delegate = (DispatchingHandler) adapter.extra;
                if (delegate != null) {
                    boolean isChecked = binding.switchStateReminder.isChecked();
                    RemindersListFragment fragment = (RemindersListFragment) delegate.delegate;
                    RemindersViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new SosContactUpdateContinuation(viewModel, reminder, isChecked, null, 2));
                }
                return;
            }
            case 9: {
                // Delete confirmation: the view model deletes the reminder, then the dialog
                // closes.
                RemindersListFragment fragment = (RemindersListFragment) target;
                Reminder reminder = (Reminder) payload;
                Dialog dialogFragment = (Dialog) host;
                fragment.getViewModel().deleteReminder(reminder);
                dialogFragment.dismiss();
                return;
            }
            case 10: {
                // Feedback dialog. Blank input shakes the field and keeps the dialog open; any
                // other input is queued to Parse as a Feedback object and the review request is
                // recorded.
                EditText feedback = (EditText) target;
                MainActivity activity = (MainActivity) payload;
                AlertDialog dialog = (AlertDialog) host;
                // Trimming makes input of only spaces count as empty: "  " becomes "" and takes
                // the shake branch.
                String trimmedText = StringsKt.trim(feedback.getText().toString()).toString();
                if (trimmedText.length() == 0) {
                    Timber.Forest logger = Timber.Forest;
                    logger.getClass();
                    Timber.d((String) null, new Object[0]);
                    feedback.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                } else {
                    // The object carries the trimmed text, the current user when one is logged in,
                    // and deviceType Android.
                    ParseObject feedbackObject = new ParseObject("Feedback");
                    feedbackObject.put("feedback", trimmedText);
                    ParseUser parseUser = ParseUser.getCurrentUser();
                    // With no logged-in user the feedback is still saved, just without a user
                    // field.
                    if (parseUser != null) {
                        feedbackObject.put("user", parseUser);
                    }
                    feedbackObject.put("deviceType", "Android");
                    Timber.Forest logger = Timber.Forest;
                    boolean userExists = parseUser != null;
                    logger.getClass();
                    Timber.w((String) null, trimmedText.length(), userExists);
                    // saveEventually queues the save until the network is available, so the dialog
                    // can close at once; SaveErrorLogger is the callback that receives the result.
                    feedbackObject.saveEventually(new SaveErrorLogger(4));
                    dialog.dismiss();
                    // The review request is recorded only on this non-blank path.
                    activity.getReviewViewModel().getRepository().setReviewRequested();
                    Timber.wtf((String) null, trimmedText.length());
                }
                return;
            }
            default: {
                // Permission switch: rebuilds the selected user's five permission flags, taking
                // the switch state for the feature that was toggled and the stored value for the
                // rest, then saves them.
                ViewTypeAdapter adapter = (ViewTypeAdapter) target;
                UserPermissionFeature featureType = (UserPermissionFeature) payload;
                SwitchMaterial switchMaterial = (SwitchMaterial) host;
                DispatchingHandler delegate = (DispatchingHandler) adapter.secondary;
                // A missing listener throws UninitializedPropertyAccessException here, while cases
                // 0 and 8 just skip the click.
                if (delegate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                boolean isChecked = switchMaterial.isChecked();
                UserPermissionFragment fragment = (UserPermissionFragment) delegate.delegate;
                UserPermissionViewModel viewModel = fragment.getViewModel();
                Object watchUser = viewModel.selectedUser.getValue();
                // Throws NullPointerException when no user is selected.
                watchUser.getClass();
                WatchUser user = (WatchUser) watchUser;
                FeatureExtractor permissionChecker = viewModel.permissionChecker;
                UserPermission newPerms = user.getUserPermission();

                // Each feature getter must already have been set on the view model; otherwise the
                // same exception names the missing property.
                UserPermissionFeature callFeature = viewModel.getCallPermission();
                if (callFeature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callPermission");
                    throw null;
                }
                // If the call feature's switch is turned off, callPermission becomes false, while
                // video call, messages, location and edit keep the values already stored on the
                // user.
                boolean callPermission = featureType.isSamePermission(callFeature)
                        ? isChecked
                        : user.getUserPermission().getCall();

                UserPermissionFeature videoCallFeature = viewModel.getVideoCallPermission();
                if (videoCallFeature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoCallPermission");
                    throw null;
                }
                boolean videoCallPermission = featureType.isSamePermission(videoCallFeature)
                        ? isChecked
                        : user.getUserPermission().getVideocall();

                UserPermissionFeature messagesFeature = viewModel.getMessagesPermission();
                if (messagesFeature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messagesPermission");
                    throw null;
                }
                boolean messagesPermission = featureType.isSamePermission(messagesFeature)
                        ? isChecked
                        : user.getUserPermission().getMessages();

                UserPermissionFeature locationFeature = viewModel.getLocationPermission();
                if (locationFeature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationPermission");
                    throw null;
                }
                boolean locationPermission = featureType.isSamePermission(locationFeature)
                        ? isChecked
                        : user.getUserPermission().getLocation();

                UserPermissionFeature editFeature = viewModel.getEditPermission();
                if (editFeature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editPermission");
                    throw null;
                }
                // The test is written the other way round from the four above, but the result
                // matches them: the switch state for the edit feature, the stored value otherwise.
                boolean editPermission = !featureType.isSamePermission(editFeature)
                        ? user.getUserPermission().getEdit()
                        : isChecked;

                // The setters change the UserPermission object fetched above, which is then saved.
                // permissionChecker is only null-checked.
                permissionChecker.getClass();
                newPerms.getClass();
                newPerms.setCall(callPermission);
                newPerms.setVideocall(videoCallPermission);
                newPerms.setMessages(messagesPermission);
                newPerms.setLocation(locationPermission);
                newPerms.setEdit(editPermission);
                // DeleteContactJob runs on viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteContactJob(viewModel, newPerms, null, 20));
                return;
            }
        }
    }
}
