package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.obvivel.momo.dispatch.DispatchActivity;

/**
 * Keeps DispatchActivity's splash screen up while the activity has not yet been routed on.
 */
public final class SplashCallback implements SplashScreen.KeepOnScreenCondition {
    public final int kind;
    public final DispatchActivity activity;

    public SplashCallback(DispatchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return this.activity.splashVisible;
    }
}
