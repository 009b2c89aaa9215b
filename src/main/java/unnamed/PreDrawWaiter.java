/*
 * Pre-draw listener that holds back drawing while a hold condition reports true, returning false
 * to skip each frame. Once the condition clears, it unregisters itself and lets drawing go ahead.
 * Both kinds behave alike; the default branch reaches the condition through a SplashScreenDelegate
 * cast.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final View view;
    public final Holder holder;

    public PreDrawWaiter(Holder holder, View view, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    public final boolean onPreDraw() {
        int kind = this.kind;
        Holder holder = this.holder;
        View view = this.view;
        switch (kind) {
            case 0:
                if (((ScreenHoldCondition) holder.condition).shouldHold()) {
                    return false;
                }
                // Removed from the view's current observer, so the check stops running once the
                // hold is over.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                if (((ScreenHoldCondition) ((SplashScreenDelegate) holder).condition).shouldHold()) {
                    return false;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
