package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.obvivel.momo.watchcontacts.WatchContactsActivity;

/**
 * Action 0 hides the container layout; any other action hides the overlay view. Visibility 8 is
 * View.GONE, so the view also stops taking layout space. The activity binding must be set before
 * this runs.
 */
public final class HideViewRunnable implements Runnable {
    public final int action;
    public final WatchContactsActivity activity;

    public HideViewRunnable(WatchContactsActivity watchContactsActivity, int action) {
        this.action = action;
        this.activity = watchContactsActivity;
    }

    @Override
    public final void run() {
        WatchContactsActivity watchContactsActivity = this.activity;
        switch (this.action) {
            case 0:
                ActivityBinding activityBinding = watchContactsActivity.binding;
                if (activityBinding != null) {
                    ((LinearLayout) activityBinding.containerLayout).setVisibility(8);
                    return;
                } else {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                ActivityBinding activityBinding2 = watchContactsActivity.binding;
                if (activityBinding2 != null) {
                    ((View) activityBinding2.overlayView).setVisibility(8);
                    return;
                } else {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
