/*
 * Runnable that slides the action-bar container of an ActionBarOverlayLayout vertically, with the
 * direction chosen by mode. It stores the resulting animator in the layout's L field, with the
 * layout's listener M attached.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayVisibilityRunnable implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout overlayLayout;

    public OverlayVisibilityRunnable(ActionBarOverlayLayout overlayLayout, int mode) {
        this.mode = mode;
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ActionBarOverlayLayout overlayLayout = this.overlayLayout;
        // Mode 0 slides the action bar top back into place; any other mode slides it up out of view.
        switch (i) {
            case 0:
                overlayLayout.h();
                overlayLayout.L = overlayLayout.d.animate().translationY(0.0f).setListener(overlayLayout.M);
                return;
            default:
                overlayLayout.h();
                // The negative full height moves the bar up by exactly its own size, so a 56-pixel
                // bar ends at translationY -56.
                overlayLayout.L = overlayLayout.d.animate().translationY(-overlayLayout.d.getHeight()).setListener(overlayLayout.M);
                return;
        }
    }
}
