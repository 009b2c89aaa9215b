/*
 * Runs one transition step for a fragment transition manager, and which constructor built it fixes
 * the step. Mode 0 starts a delayed transition on the container with the payload. Mode 1 looks at
 * the entries in manager.c and either completes the transitions at once or animates them to their
 * start. Both modes return bc5.a.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentTransitionRunnable extends LambdaBase2 implements cx1 {
    public final int mode;
    public final androidx.fragment.app.g fragmentManager;
    public final ViewGroup container;
    public final Object payload;

    /**
     * The argument order (manager, container, payload) selects mode 0; the other constructor swaps
     * the last two arguments and selects mode 1.
     */
    public FragmentTransitionRunnable(androidx.fragment.app.g manager, ViewGroup viewGroup, Object payload) {
        super(0);
        this.mode = 0;
        this.fragmentManager = manager;
        this.container = viewGroup;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        bc5 unit = bc5.a;
        ViewGroup viewGroup = this.container;
        Object payload = this.payload;
        androidx.fragment.app.g manager = this.fragmentManager;
        // Set when some entry's operation has its flag unset; the transitions are then completed at once.
        boolean completeImmediately = false;
        switch (mode) {
            case 0:
                manager.f.runDelayedTransition(viewGroup, payload);
                break;
            default:
                ArrayList arrayList = manager.c;
                TransitionHelper transitionHelper = manager.f;
                // An empty list leaves the flag false, so an empty list takes the animate-to-start
                // branch.
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (!((TransitionEntry) it.next()).operation.g) {
                            completeImmediately = true;
                            // The first entry found with the flag unset decides the outcome, so
                            // the remaining entries are not checked.
                            break;
                        }
                    }
                }
                if (completeImmediately) {
                    if (androidx.fragment.app.y.L(2)) {
                        Log.v("FragmentManager", "Completing animating immediately");
                    }
                    CancelSignal cancelSignal = new CancelSignal();
                    // get(0) cannot fail here, because the flag is set only after the loop has
                    // seen at least one entry. The listener is attached to the first entry's
                    // operation.c.
                    transitionHelper.setTransitionEndListener(((TransitionEntry) arrayList.get(0)).operation.c, payload, cancelSignal, new Delegate(manager, 21));
                    // The signal is cancelled only after it has been handed to
                    // setTransitionEndListener, all within this call.
                    cancelSignal.cancel();
                    break;
                } else {
                    if (androidx.fragment.app.y.L(2)) {
                        Log.v("FragmentManager", "Animating to start");
                    }
                    Object target = manager.q;
                    // manager.q is the target passed to animateToStart, and the end action
                    // receives the manager and the container.
                    transitionHelper.animateToStart(target, new TransitionEndAction(4, manager, viewGroup));
                    break;
                }
        }
        return unit;
    }

    /**
     * Sets the same fields as the first constructor, but this argument order fixes mode 1.
     */
    public FragmentTransitionRunnable(androidx.fragment.app.g manager, Object payload, ViewGroup viewGroup) {
        super(0);
        this.mode = 1;
        this.fragmentManager = manager;
        this.payload = payload;
        this.container = viewGroup;
    }
}
