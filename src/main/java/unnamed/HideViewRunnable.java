/*
 * Runnable that hides one view of a WatchContactsActivity's binding, choosing the view by its
 * action code. It reads the binding when run, not when built, so it can be created before the
 * binding exists.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 hides the speed dial; any other action hides the scrim. Visibility 8 is
 * View.GONE, so the view also stops taking layout space. The activity binding must be set before
 * this runs.
 */
public final class HideViewRunnable implements Runnable {
    /**
     * Fixed at construction; only 0 has its own case, and every other value takes the default
     * branch.
     */
    public final int action;
    /**
     * Held until the runnable is dropped, so a posted instance keeps the activity reachable.
     */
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
                // Read at run time, so a binding assigned after construction is seen.
                ActivityWatchContactsBinding activityBinding = watchContactsActivity.binding;
                if (activityBinding != null) {
                    ((LinearLayout) activityBinding.speedDial).setVisibility(8);
                    return;
                } else {
                    // The Kotlin helper always throws, so the throw null that follows is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ActivityWatchContactsBinding activityBinding2 = watchContactsActivity.binding;
                if (activityBinding2 != null) {
                    ((View) activityBinding2.fabScrim).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
