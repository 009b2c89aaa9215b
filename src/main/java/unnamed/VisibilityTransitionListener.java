/*
 * Transition listener that, when the transition ends, hides one view and makes each view in a list
 * visible; cancel, pause and resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements TransitionCallbacks {
    public final ArrayList viewsToShow;
    public final View view;

    public VisibilityTransitionListener(View view, ArrayList viewsToShow) {
        this.view = view;
        this.viewsToShow = viewsToShow;
    }

    @Override // unnamed.TransitionCallbacks
    public final void onTransitionStart(Transition2 transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override // unnamed.TransitionCallbacks
    public final void onTransitionCancel(Transition2 transition) {
    }

    @Override // unnamed.TransitionCallbacks
    public final void onTransitionEnd(Transition2 transition) {
        transition.removeListener(this);
        // 8 is View.GONE and 0 is View.VISIBLE, so the view is taken out of layout entirely while
        // each listed view is shown.
        this.view.setVisibility(8);
        ArrayList views = this.viewsToShow;
        // Size is read once before the loop, so views added to the list during the loop are not
        // shown.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(0);
        }
    }

    @Override // unnamed.TransitionCallbacks
    public final void onTransitionPause(Transition2 transition) {
    }

    @Override // unnamed.TransitionCallbacks
    public final void onTransitionResume(Transition2 transition) {
    }
}
