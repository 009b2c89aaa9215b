/*
 * Drives a fling by reading positions from an OverScroller on each animation frame and translating
 * the zoom controller's matrix by the change since the previous frame.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    public int lastX;
    public int lastY;
    public final ZoomController controller;
    public final OverScroller scroller;

    public FlingRunnable(ZoomController zoomController, Context context) {
        this.controller = zoomController;
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void run() {
        OverScroller scroller = this.scroller;
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            ZoomController controller = this.controller;
            // The matrix moves opposite to the scroller: going from lastX 100 to newX 130
            // translates by -30.
            controller.matrix.postTranslate(this.lastX - newX, this.lastY - newY);
            controller.update();
            this.lastX = newX;
            this.lastY = newY;
            // Reposts itself for the next frame until the scroller finishes or stops producing
            // offsets.
            controller.view.postOnAnimation(this);
        }
    }
}
