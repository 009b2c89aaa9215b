/*
 * Abstract base for effects that run against a ViewGroup container. Subclasses must implement
 * onStart and onEnd. onPrepare and onCommit are optional, and their defaults only reject a null
 * container. The isStarted and isCommitted flags are left to subclasses and callers to set.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class SpecialEffect {
    public boolean
        isCommitted;

    public boolean
        isStarted;

    public boolean isFragmentEffect() {
        return (this instanceof androidx.fragment.app.e);
    }

    public void onCommit(
        ViewGroup
            container
    ) {
        // The default does nothing except throw NullPointerException when container is null.
        container.getClass();
    }

    public abstract void onEnd(
        ViewGroup
            container
    );

    public void onPrepare(
        EffectOperation
            operation,
        ViewGroup
            container
    ) {
        container.getClass();
    }

    public abstract void onStart(
        ViewGroup
            container
    );
}
