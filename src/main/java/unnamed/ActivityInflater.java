/*
 * Holds an activity and its two saved-state bundles until this deferred action runs. inflate then
 * passes them to onInflate on the delegate that host returns at that moment, and getPriority
 * always reports 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityInflater implements DeferredAction {
    public final Activity activity;
    public final Bundle savedInstanceState;
    public final Bundle persistentState;
    public final LifecycleHelper host;

    public ActivityInflater(LifecycleHelper host, Activity activity, Bundle savedInstanceState, Bundle persistentState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.persistentState = persistentState;
        this.host = host;
    }

    @Override
    final public int getPriority() {
        return 0;
    }

    @Override
    final public void inflate() {
        // The delegate is fetched when inflate runs rather than in the constructor, so a delegate
        // set on host after construction is the one that gets the call.
        InflatableDelegate delegate = this.host.getDelegate();
        Bundle savedInstanceState = this.savedInstanceState;
        Bundle persistentState = this.persistentState;
        delegate.onInflate(activity, savedInstanceState, persistentState);
    }
}
