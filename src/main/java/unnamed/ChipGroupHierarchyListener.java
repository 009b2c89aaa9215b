/*
 * Hierarchy listener for a ChipGroup that keeps the group's CheckedItemsGroup in step with its
 * direct Chip children, then passes every event to an optional delegate. When a chip is added, it
 * gets an id if it has none, is stored in the map by id, is checked in the group if already
 * checked, and gets an internal check listener. When a chip is removed, that listener is cleared
 * and the chip's id is dropped from both the id map and the checked-id set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Null means no delegate. When set, it gets every add and remove event after the bookkeeping,
     * including events for non-Chip children.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        // Only Chip children whose parent is this group are tracked. Other views go straight to
        // the delegate.
        if (view == chipGroup && (view2 instanceof Chip)) {
            // -1 is View.NO_ID. An id is needed here because the group keys chips by id; for
            // example, a chip added without an id gets a generated one before it is stored.
            if (view2.getId() == -1) {
                view2.setId(View.generateViewId());
            }
            CheckedItemsGroup selectionGroup = chipGroup.checkableGroup;
            Chip chip = (Chip) view2;
            ((HashMap) selectionGroup.checkablesById).put(Integer.valueOf(chip.getId()), chip);
            if (chip.isChecked()) {
                selectionGroup.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new Dispatcher2(selectionGroup, 8));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            CheckedItemsGroup selectionGroup = chipGroup.checkableGroup;
            Chip chip = (Chip) view2;
            selectionGroup.getClass();
            // The listener is detached first so that the removed chip no longer reports check
            // changes to the group.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) selectionGroup.checkablesById).remove(Integer.valueOf(chip.getId()));
            ((HashSet) selectionGroup.checkedIds).remove(Integer.valueOf(chip.getId()));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
