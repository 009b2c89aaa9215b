/*
 * Holds the views of the history list screen: a toolbar, a view flipper, and a pull-to-refresh
 * container around a list. The constructor only stores the views it is given, so the caller must
 * pass each one already located under the CoordinatorLayout root.
 */
package com.obvivel.momo.databinding;

import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHeyMomoHistoryBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final ViewFlipper mainViewFlipper;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    /**
     * Arguments are stored unchecked and in declaration order.
     */
    public FragmentHeyMomoHistoryBinding(CoordinatorLayout rootView, ViewFlipper mainViewFlipper, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.mainViewFlipper = mainViewFlipper;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
