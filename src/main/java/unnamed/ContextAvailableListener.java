package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obvivel.momo.watchrequests.WatchRequestActivity;

/**
 * Injects the watch users screen (kind 5) once its context is available, once per activity.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final WatchRequestActivity activity;

    public ContextAvailableListener(WatchRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WatchRequestActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // The screen takes nothing from its component; the call only checks that it is there.
            ((ActivityComponent) activity.generatedComponent()).getClass();
        }
    }
}
