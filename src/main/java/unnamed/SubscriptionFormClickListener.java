/*
 * Handles clicks on the subscription form; the action code fixed at construction chooses the
 * behaviour, always against the same fragment. Action 0 opens a date picker restricted by a
 * backward validator. Action 1 delegates to the fragment's date-click handler. Actions 2 and 3
 * open external web pages in a viewing activity. Action 4 and every other code clear focus from
 * the clicked view and dismiss the keyboard.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.ui.fragments.forms.SubscriptionFormFragment;
import timber.log.Timber;

public final class SubscriptionFormClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionFormFragment fragment;

    public SubscriptionFormClickListener(SubscriptionFormFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFormFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                long now = MaterialDatePicker.todayInUtcMilliseconds();
                // The backward validator, anchored at the current UTC day, disables later dates,
                // while the picker still opens with today selected.
                constraintsBuilder.setValidator(DateValidatorPointBackward.before(now));
                CalendarConstraints calendarConstraints = constraintsBuilder.build();
                MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
                pickerBuilder.setTitleText(fragment.getString(R.string.select_date));
                pickerBuilder.setInputMode(1);
                pickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
                pickerBuilder.setCalendarConstraints(calendarConstraints);
                MaterialDatePicker materialDatePicker = pickerBuilder.build();
                materialDatePicker.show(fragment.requireActivity().getSupportFragmentManager(), "DATE_PICKER");
                // The listener is attached after show, and a confirmed selection is passed to a
                // form callback bound to the same fragment.
                materialDatePicker.addOnPositiveButtonClickListener(new CallbackWrapper(new SubscriptionFormCallback(fragment, 1), 4));
                return;
            }
            case 1: {
                SubscriptionFormFragment.handleDateClick(fragment);
                return;
            }
            case 2: {
                Timber.d((String) null, new Object[0]);
                Context context = fragment.requireContext();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(0x10000000);
                intent.setData(Uri.parse("https://watchapp.example/terms-and-conditions"));
                // Any exception from the launch, such as having no activity that can open the
                // link, is caught and logged, so the click fails without crashing the fragment.
                try {
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    Timber.e((String) null, new Object[0]);
                }
                return;
            }
            case 3: {
                Timber.d((String) null, new Object[0]);
                Context context = fragment.requireContext();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(0x10000000);
                intent.setData(Uri.parse("https://watchapp.example/privacy-policy"));
                // Handled the same way as the terms link: a launch failure is only logged.
                try {
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    Timber.e((String) null, new Object[0]);
                }
                return;
            }
            case 4: {
                Timber.d((String) null, new Object[0]);
                // Focus is cleared from the clicked view before the keyboard is hidden; the
                // default branch repeats this for any unlisted action code.
                view.clearFocus();
                fragment.dismissKeyboard();
                return;
            }
            default: {
                Timber.d((String) null, new Object[0]);
                view.clearFocus();
                fragment.dismissKeyboard();
            }
        }
    }
}
