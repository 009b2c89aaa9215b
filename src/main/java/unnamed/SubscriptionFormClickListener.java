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

/**
 * action chooses the behaviour: 0 opens the date picker, 1 delegates to the fragment, 2 and 3 open
 * external pages. 4 and any other value clear focus and hide the keyboard.
 */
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
                com.google.android.material.datepicker.b constraintsBuilder = new com.google.android.material.datepicker.b();
                long now = CalendarUtils.getUtc().getTimeInMillis();
                // DateValidatorPointBackward at the current UTC time lets the user pick only dates
                // up to today.
                constraintsBuilder.e = new DateValidatorPointBackward(now);
                CalendarConstraints calendarConstraints = constraintsBuilder.a();
                com.google.android.material.datepicker.k pickerBuilder = com.google.android.material.datepicker.k.b();
                pickerBuilder.d = fragment.getString(R.string.select_date);
                pickerBuilder.c = 0;
                pickerBuilder.f = 1;
                pickerBuilder.e = CalendarUtils.getUtc().getTimeInMillis();
                pickerBuilder.b = calendarConstraints;
                MaterialDatePicker materialDatePicker = pickerBuilder.a();
                materialDatePicker.r(fragment.requireActivity().getSupportFragmentManager(), "DATE_PICKER");
                materialDatePicker.F.add(new CallbackWrapper(new SubscriptionFormCallback(fragment, 1), 4));
                return;
            }
            case 1: {
                SubscriptionFormFragment.handleDateClick(fragment);
                return;
            }
            case 2: {
                AppLogger.debug(new Object[0]);
                Context context = fragment.requireContext();
                Intent intent = new Intent("android.intent.action.VIEW");
                // FLAG_ACTIVITY_NEW_TASK is needed because the context used here may not be an
                // Activity.
                intent.addFlags(0x10000000);
                intent.setData(Uri.parse("https://watchapp.example/terms-and-conditions"));
                try {
                    // If no app can handle the link, the failure is logged instead of crashing the
                    // form.
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    AppLogger.error(new Object[0]);
                }
                return;
            }
            case 3: {
                AppLogger.debug(new Object[0]);
                Context context = fragment.requireContext();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(0x10000000);
                intent.setData(Uri.parse("https://watchapp.example/privacy-policy"));
                try {
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    AppLogger.error(new Object[0]);
                }
                return;
            }
            case 4: {
                AppLogger.debug(new Object[0]);
                // Clearing focus before hiding the keyboard keeps the field from asking for it
                // again.
                view.clearFocus();
                fragment.dismissKeyboard();
                return;
            }
            default: {
                AppLogger.debug(new Object[0]);
                view.clearFocus();
                fragment.dismissKeyboard();
            }
        }
    }
}
