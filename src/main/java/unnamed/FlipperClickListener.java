/*
 * Click handler that switches a ViewFlipper's displayed child according to the index fixed at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import com.obvivel.momo.watchcontacts.WatchContactsActivity;

public final class FlipperClickListener implements View.OnClickListener {
    public final int index;
    public final ViewFlipper flipper;

    /**
     * The index selects the branch taken in onClick; the flipper is the view whose child changes.
     */
    public FlipperClickListener(ViewFlipper viewFlipper, int i) {
        this.index = i;
        this.flipper = viewFlipper;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ViewAnimator viewAnimator = this.flipper;
        // Index 0 and 1 both show child 1, and every other index, negative ones included, shows
        // child 0.
        switch (i) {
            case 0:
                int flipperViewIndex0 = flipperViewIndex0 = WatchContactsActivity.DEFAULT_INDEX;
                viewAnimator.setDisplayedChild(1);
                return;
            case 1:
                int flipperViewIndex1 = WatchContactsActivity.DEFAULT_INDEX;
                viewAnimator.setDisplayedChild(1);
                return;
            default:
                int flipperViewIndex2 = flipperViewIndex2 = WatchContactsActivity.DEFAULT_INDEX;
                viewAnimator.setDisplayedChild(0);
                return;
        }
    }
}
