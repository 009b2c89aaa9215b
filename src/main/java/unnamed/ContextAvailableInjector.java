package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obvivel.momo.watchcontacts.WatchContactsActivity;

/**
 * Injects an activity once its context is available. Kind 2 is WatchContactsActivity, the only
 * kind used.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final int kind;
    public final WatchContactsActivity activity;

    public ContextAvailableInjector(WatchContactsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag limits injection to once per activity; it has no fields to inject.
        if (!activity.injected) {
            activity.injected = true;
            ((WatchContactsActivityInjector) activity.generatedComponent()).getClass();
        }
    }
}
