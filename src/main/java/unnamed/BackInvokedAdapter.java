/*
 * Adapts the platform back-invoked callback to one of four target kinds chosen by caseIndex. The
 * target is cast only when back is invoked, so a target that doesn't match its index fails then
 * with ClassCastException. Index 3 and above run the target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int caseIndex;
    public final Object target;

    public BackInvokedAdapter(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BackCallbackTarget) obj).handleBack();
                break;
            case 1:
                ((DismissListener) obj).dismiss();
                break;
            case 2:
                ((BackPressListener) obj).onBackPressed();
                break;
            default:
                ((Runnable) obj).run();
                break;
        }
    }
}
