/*
 * Binds the new-owner layout by inflating it and looking up four children in order: app bar,
 * toolbar, view switcher and recycler view. The first missing one stops the search and raises a
 * NullPointerException naming its id's resource. Otherwise the root, cast to CoordinatorLayout,
 * and the four views go to the private constructor, so a returned binding has all of them.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvivel.momo.R;

/**
 * Views of activity_new_owner: the app bar and the users of the watch, or a text when there are
 * none.
 */
public final class ActivityNewOwnerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final ViewSwitcher viewSwitcher;
    public final RecyclerView recyclerView;

    private ActivityNewOwnerBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, ViewSwitcher viewSwitcher, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewSwitcher = viewSwitcher;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityNewOwnerBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root has no parent until the
        // caller adds it.
        View rootView = inflater.inflate(R.layout.activity_new_owner, null, false);
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Both view_switcher and recycler_view are required, so a layout missing either
                // fails here rather than at first use.
                id = R.id.view_switcher;
                ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
                if (viewSwitcher != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The cast expects the layout's root to be a CoordinatorLayout; any other
                        // root type throws ClassCastException.
                        return new ActivityNewOwnerBinding((CoordinatorLayout) rootView, appBar, toolbar, viewSwitcher, recyclerView);
                    }
                }
            }
        }
        // For example, if recycler_view is absent, id still equals R.id.recycler_view here, and
        // the message ends with that entry's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
