/*
 * Runs work before each draw pass for one of two targets chosen by the constructor. For a
 * CoordinatorLayout it asks the layout to recheck its children on every pass. For a ViewTarget it
 * waits until the view yields usable dimensions and hands them to every pending SizeListener. It
 * then unregisters the ViewTarget's listener and clears the pending list.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public ViewPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.kind = 0;
        this.target = coordinatorLayout;
    }

    public ViewPreDrawListener(ViewTarget viewTarget) {
        this.kind = 1;
        // Held weakly, so this listener, while registered, does not keep the ViewTarget reachable.
        // Once it is collected, onPreDraw skips the size work.
        this.target = new WeakReference(viewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                coordinatorLayout.onChildViewsChanged(0);
                break;
            default:
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                WeakReference weakReference = (WeakReference) this.target;
                ViewTarget viewTarget = (ViewTarget) weakReference.get();
                if (viewTarget != null) {
                    ArrayList arrayList = viewTarget.sizeCallbacks;
                    View view = viewTarget.view;
                    if (!arrayList.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Missing layout params pass 0 as the requested dimension. Padding on both
                        // sides goes to getTargetDimension with the measured size.
                        int width = viewTarget.getTargetDimension(view.getWidth(),
                                layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int height = viewTarget.getTargetDimension(view.getHeight(),
                                layoutParams2 != null ? layoutParams2.height : 0, verticalPadding);
                        // Notify the waiting callbacks once both dimensions are valid
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterating over a copy fixes the loop's length, even if a callback
                            // changes sizeCallbacks.
                            ArrayList arrayList2 = new ArrayList(arrayList);
                            int size = arrayList2.size();
                            for (int i = 0; i < size; i++) {
                                ((SizeListener) arrayList2.get(i)).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // removeOnPreDrawListener throws on an observer that is no longer
                            // alive, so removal is skipped then. The field is still nulled and the
                            // list cleared, so these listeners are not notified again.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }
                            viewTarget.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                break;
        }
        // Returning true lets the current draw proceed in both modes.
        return true;
    }
}
