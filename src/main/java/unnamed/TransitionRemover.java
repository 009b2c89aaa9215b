/*
 * When a transition is cancelled, removes it from the running-transitions list kept for the
 * holder's view group, then unregisters this listener from it.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends AbstractTransitionListener {
    public final TransitionHolder holder;
    public final ArrayMap runningTransitions;

    public TransitionRemover(TransitionHolder transitionHolder, ArrayMap arrayMap) {
        this.holder = transitionHolder;
        this.runningTransitions = arrayMap;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        // The map must hold a list for this view group, otherwise get returns null and the remove
        // call throws a NullPointerException.
        ViewGroup viewGroup = this.holder.viewGroup;
        ((ArrayList) this.runningTransitions.get(viewGroup)).remove(transition);
        // Unregistering stops further callbacks from this transition.
        transition.removeListener(this);
    }
}
