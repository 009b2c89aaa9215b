/*
 * Snaps the owner's list to a target view once a scroll that actually moved comes to rest.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends ScrollObserver {
    public boolean wasDragging;
    public final SnapHelperBase owner;

    public ScrollListener(SnapHelperBase snapHelper) {
        this.owner = snapHelper;
        this.wasDragging = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state; the flag allows one snap per moving scroll and
        // none for idle reports with no movement.
        if (newState == 0 && this.wasDragging) {
            this.wasDragging = false;
            this.owner.snapToTargetExistingView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        this.wasDragging = true;
    }
}
