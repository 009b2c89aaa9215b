/*
 * Button handler for a two-state time picker dialog: kind 0 dismisses the dialog, and any other
 * kind checks the chosen range. The check requires both the from and to times to be set and
 * compares them as minutes since midnight. It shows an error toast when the start is not earlier
 * than the end.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.utils.ui.timepicker.TwoStatesTimePickerDialog;
import java.time.LocalTime;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final TwoStatesTimePickerDialog dialog;

    public TimePickerClickListener(TwoStatesTimePickerDialog twoStatesTimePickerDialog, int i) {
        this.kind = i;
        this.dialog = twoStatesTimePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TwoStatesTimePickerDialog twoStatesTimePickerDialog = this.dialog;
        switch (i) {
            case 0:
                twoStatesTimePickerDialog.dismiss();
                break;
            default: {
                Timber.Forest logTree = Timber.Forest;
                Object[] objArr = new Object[0];
                logTree.getClass();
                Timber.d((String) null, objArr);
                LocalTime fromTime = twoStatesTimePickerDialog.currentFromLocalTime;
                // An unset time raises the uninitialized-property exception naming the field
                // instead of a plain NullPointerException.
                if (fromTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFromLocalTime");
                    throw null;
                }
                LocalTime toTime = twoStatesTimePickerDialog.currentToLocalTime;
                if (toTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentToLocalTime");
                    throw null;
                }
                fromTime.toString();
                toTime.toString();
                Timber.d((String) null);
                // Both times as minutes since midnight
                int toMinutes = toTime.getHour() * 60 + toTime.getMinute();
                int fromMinutes = fromTime.getHour() * 60 + fromTime.getMinute();
                Timber.d((String) null);
                // Equal times are rejected: 09:30 to 09:30 gives 570 >= 570. A range past midnight
                // is rejected too: 22:00 to 01:00 gives 1320 >= 60.
                if (fromMinutes >= toMinutes) {
                    Toast.makeText(twoStatesTimePickerDialog.requireContext(), R.string.to_from_incorrect, 0).show();
                } else {
                    twoStatesTimePickerDialog.requireParentFragment().getClass();
                    ErrorHelper.fail();
                }
                break;
            }
        }
    }
}
