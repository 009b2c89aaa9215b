/*
 * Pairs a CoordinatorLayout root with its Toolbar. It is built only through its constructor, so
 * the caller must already have found both views.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionDispatchBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    public SubscriptionDispatchBinding(CoordinatorLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
