/*
 * A Runnable that forwards two ints to one of three targets, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class DispatchRunnable2 implements Runnable {
    public final int arg1, arg2;
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        int arg2 = this.arg2;
        int arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            case 0:
                SurfaceTextureHelper.e((SurfaceTextureHelper) target, arg1, arg2);
                return;
            case 1:
                SurfaceViewRenderer.a((SurfaceViewRenderer) target, arg1, arg2);
                return;
            // Every kind except 0 and 1 lands here, so the target must be a TopListView or the
            // cast throws ClassCastException when the runnable runs.
            default:
                TopListView rv = (TopListView) target;
                rv.setSelectionFromTop(arg1, arg2);
                rv.requestLayout();
                return;
        }
    }
    /**
     * The argument order differs from the field order: the target comes first and the kind last.
     */
    public DispatchRunnable2(Object obj, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
