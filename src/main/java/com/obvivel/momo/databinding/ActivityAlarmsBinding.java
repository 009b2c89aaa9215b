/*
 * Holds the views of the alarms layout and builds itself in inflate. inflate looks up each
 * required child by id in a fixed order, and the first one missing stops the search with a
 * NullPointerException naming that id's resource. When all four are found, it casts the root to
 * CoordinatorLayout and returns the binding.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;

/**
 * Views of activity_alarms: the app bar, the watch's alarms and the button that adds one.
 */
public final class ActivityAlarmsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final FloatingActionButton fab;

    /**
     * Private, so a binding comes only from inflate with every view present.
     */
    private ActivityAlarmsBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, RecyclerView recyclerView, FloatingActionButton fab) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAlarmsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller has to place
        // getRoot itself.
        View rootView = inflater.inflate(R.layout.activity_alarms, null, false);
        // id always holds the id being looked up, so the exception below names the first missing
        // view. For example, a missing toolbar leaves id at R.id.toolbar.
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.alarms_recycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.fab;
                    FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                    if (fab != null) {
                        // The cast expects the layout's root to be a CoordinatorLayout; any other
                        // root type throws ClassCastException.
                        return new ActivityAlarmsBinding((CoordinatorLayout) rootView, appBar, toolbar, recyclerView, fab);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
