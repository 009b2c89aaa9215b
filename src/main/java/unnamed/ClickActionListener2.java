/*
 * Click handler whose mode picks one of two actions on a host fragment. Mode 0 toggles the day
 * `value` in the bottom sheet's selected set and restyles the tapped text view; any other mode
 * refreshes row `value` in the reminders list and closes the dialog.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvivel.momo.R;
import com.obvivel.momo.reminders.ui.RemindersListFragment;
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet;

import java.util.Set;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int mode;
    public final Fragment host;
    public final int value;
    public final KeyEvent.Callback target;

    public ClickActionListener2(Fragment callback, int i, KeyEvent.Callback observer, int mode) {
        this.mode = mode;
        this.host = callback;
        this.value = i;
        this.target = observer;
    }

    @Override
    public final void onClick(View view) {
        boolean contains;
        // The fields are copied to locals once, and each branch casts them; a host or target of
        // the wrong type for the mode throws ClassCastException.
        int mode = this.mode;
        KeyEvent.Callback target = this.target;
        int value = this.value;
        Fragment host = this.host;
        switch (mode) {
            case 0:
                EditSilenceTimeBottomSheet editSilenceTimeBottomSheet = (EditSilenceTimeBottomSheet) host;
                TextView textView = (TextView) target;
                contains = editSilenceTimeBottomSheet.selectedDays.contains(value);
                // A day already in the set is removed and a missing day is added. For example,
                // tapping day 3 while the set is {1, 3} leaves {1}.
                boolean select = !contains;
                Set<Integer> mutableSet = editSilenceTimeBottomSheet.selectedDays;
                Integer boxedValue = value;
                if (select) {
                    mutableSet.add(boxedValue);
                } else {
                    mutableSet.remove(boxedValue);
                }
                // A selected day gets the selected drawable and text colour -1, which as an ARGB
                // int is opaque white; an unselected day gets the unselected drawable and the
                // primary colour.
                textView.setBackgroundResource(true != select ? R.drawable.bg_day_toggle_unselected : R.drawable.bg_day_toggle_selected);
                textView.setTextColor(true != select ? editSilenceTimeBottomSheet.requireContext().getColor(R.color.colorPrimary) : -1);
                // The summary and save state are refreshed only after the set has changed, so both
                // read the new selection.
                editSilenceTimeBottomSheet.refreshDaySummary();
                editSilenceTimeBottomSheet.updateSaveState();
                return;
            default:
                RemindersListFragment remindersListFragment = (RemindersListFragment) host;
                // In this branch `value` is an adapter position, not a day.
                Dialog dialog = (AlertDialog) target;
                RecyclerView.Adapter adapter = remindersListFragment.adapter;
                // An unassigned adapter raises Kotlin's uninitialized-property exception, so no
                // row is refreshed and the dialog stays open.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyItemChanged(value);
                dialog.dismiss();
                return;
        }
    }
}
