/*
 * Click listener that runs a delegate and then records the click against two weakly held views. It
 * runs under Facebook's crash shield, so a failure is reported to the shield and does not
 * propagate.
 */
package unnamed;

import android.view.View;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import java.lang.ref.WeakReference;

public final class SafeClickListener implements View.OnClickListener {
    public boolean isActive;
    public ProfileBindings trackingInfo;
    public View.OnClickListener delegate;
    public WeakReference otherViewRef = null;
    public WeakReference viewRef = null;

    @Override
    public final void onClick(final View view) {
        // Once the shield has flagged this object, every later click is ignored.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            view.getClass();

            View.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }

            View otherView = (View) this.otherViewRef.get();
            View targetView = (View) viewRef.get();
            // Tracking happens only while both views are still alive; if either reference has been
            // cleared, it is skipped.
            if (otherView != null && targetView != null) {
                ProfileBindings trackingInfo = this.trackingInfo;
                trackingInfo.getClass();
                ClickTracker.track(trackingInfo, otherView, targetView);
            }
        } catch (Throwable th) {
            // Any throwable, including one from the delegate, goes to the shield and never reaches
            // the caller.
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
