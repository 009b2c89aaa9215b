/*
 * Plain mutable holder for a view, a name, q75 values, a window id, a g75 transition and an
 * animator, with no behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {

    public View view;

    public String name;
    public q75 values;
    public WindowId windowId;

    public g75 transition;
    public Animator animator;
}
