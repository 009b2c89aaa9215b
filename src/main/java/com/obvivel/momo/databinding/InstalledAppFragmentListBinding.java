/*
 * Holds the views of an installed-apps list screen: a CoordinatorLayout root with an app bar,
 * toolbar, ViewFlipper, SwipeRefreshLayout, RecyclerView and two MaterialTextView texts for an
 * empty state. It offers only the constructor and getRoot, so whoever builds it must locate each
 * view and pass it in.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InstalledAppFragmentListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout contentAppBar;

    public final MaterialTextView emptyCardDescription;

    public final MaterialTextView emptyCardTitle;

    public final RecyclerView installedAppListRecyclerView;

    public final ViewFlipper mainViewFlipper;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    /**
     * Stores each argument without null checks. The two MaterialTextView parameters come
     * description before title, and swapping them still compiles.
     */
    public InstalledAppFragmentListBinding(CoordinatorLayout rootView, AppBarLayout contentAppBar, MaterialTextView emptyCardDescription, MaterialTextView emptyCardTitle, RecyclerView installedAppListRecyclerView, ViewFlipper mainViewFlipper, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.contentAppBar = contentAppBar;
        this.emptyCardDescription = emptyCardDescription;
        this.emptyCardTitle = emptyCardTitle;
        this.installedAppListRecyclerView = installedAppListRecyclerView;
        this.mainViewFlipper = mainViewFlipper;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
