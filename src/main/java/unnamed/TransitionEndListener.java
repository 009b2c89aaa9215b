/*
 * Handles the end of a fragment animator. When the animation ends, it releases the view from the
 * container's transition and applies the operation's final state to the view, either for a pop or
 * when operation.a is 3. It then hands animationInfo to animationInfo.c.a.c and logs the end at
 * verbose level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final androidx.fragment.app.e animationInfo;

    public final ViewGroup container;

    public final boolean isPop;

    public final androidx.fragment.app.e0 operation;

    public final View view;

    public TransitionEndListener(ViewGroup container, View view, boolean isPop, androidx.fragment.app.e0 operation, androidx.fragment.app.e animationInfo) {
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.operation = operation;
        this.animationInfo = animationInfo;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // ViewGroup.endViewTransition lets the container finish removing a view it kept while a
        // transition ran, and it is called here before any state is applied.
        this.container.endViewTransition(this.view);
        // For a non-pop operation, state is applied only when operation.a equals 3; any other
        // value leaves the view as the animator left it.
        if (this.isPop || this.operation.a == 3) {
            int i = this.operation.a;
            View view = this.view;
            view.getClass();
            ClassRegistry.applyState(i, view, this.container);
        }
        this.animationInfo.c.a.c(this.animationInfo);
        // Level 2 is Log.VERBOSE, so the message is built only when FragmentManager verbose
        // logging is on.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Animator from operation ");
            stringBuilder.append(this.operation);
            stringBuilder.append(" has ended.");
            Log.v("FragmentManager", stringBuilder.toString());
        }
    }
}
