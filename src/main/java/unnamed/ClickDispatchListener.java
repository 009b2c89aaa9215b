/*
 * Handles item clicks for two unrelated lists, chosen by kind. Kind 0 passes the clicked position
 * to a dialog's item listener and closes the dialog unless it is single-choice. Any other kind
 * handles a calendar grid. There, a click is acted on only when its position lies within the
 * adapter's c() to f() range and o0 accepts the item. The item is then passed to O0, each
 * SelectionListener is told, and the views are refreshed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public final class ClickDispatchListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the dialog path; any other value selects the calendar path.
     */
    public final int kind;
    /**
     * The casts depend on kind: for kind 0, owner is AlertDialogParams and target is
     * DialogController; otherwise owner is an n and target is the grid view.
     */
    public final Object owner;
    public final Object target;

    public ClickDispatchListener(int i, Object obj, Object obj2) {
        kind = i;
        owner = obj;
        target = obj2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                AlertDialogParams alertDialogParams = (AlertDialogParams) owner;
                DialogInterface.OnClickListener onClickListener = alertDialogParams.itemClickListener;
                DialogController controller = (DialogController) target;
                onClickListener.onClick(controller.dialog, i);
                // Single-choice dialogs stay open after a click; all other dialogs are dismissed
                // once the listener has run.
                if (alertDialogParams.isSingleChoice) {
                    return;
                }
                controller.dialog.dismiss();
                return;
            default:
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) target;
                com.google.android.material.datepicker.m adapter = materialCalendarGridView.b();
                // Both ends of the range are inclusive; clicks outside it do nothing.
                if (i >= adapter.c() && i <= adapter.f()) {
                    com.google.android.material.datepicker.h dayClickListener = ((com.google.android.material.datepicker.n) owner).d;
                    long item = materialCalendarGridView.b().getItem(i);
                    MaterialCalendar materialCalendar = dayClickListener.a;
                    // If o0 rejects the item, the click changes nothing and no listener is called.
                    if (materialCalendar.d.c.o0(item)) {
                        materialCalendar.c.O0(item);
                        Iterator it = materialCalendar.a.iterator();
                        while (it.hasNext()) {
                            ((SelectionListener) it.next()).onSelectionChanged(materialCalendar.c.D0());
                        }
                        materialCalendar.y.getAdapter().notifyDataSetChanged();
                        RecyclerView recyclerView = materialCalendar.x;
                        // x may be null, and it is refreshed only when present; y is always
                        // refreshed.
                        if (recyclerView == null) {
                            return;
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
