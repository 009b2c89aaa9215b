/*
 * Binds the views of the facts list screen: a toolbar, a view flipper, a pull-to-refresh container
 * with a list, and a floating add button. inflate creates the layout and passes its root to bind,
 * which resolves all five children by id in a set order. If every lookup succeeds, the root is
 * cast to a CoordinatorLayout and the binding is built; otherwise the first missing id is named in
 * a thrown NullPointerException.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;

public final class FragmentHeyMomoFactsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Floating action button shown over the list, used to start adding a fact.
     */
    public final FloatingActionButton fabAddFact;

    /**
     * View flipper that swaps between alternate child panels of the screen.
     */
    public final ViewFlipper mainViewFlipper;

    public final RecyclerView recyclerView;

    /**
     * Pull-to-refresh wrapper; it is a separate field from recyclerView, so each is reached
     * directly.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public FragmentHeyMomoFactsBinding(CoordinatorLayout rootView, FloatingActionButton fabAddFact, ViewFlipper mainViewFlipper, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.fabAddFact = fabAddFact;
        this.mainViewFlipper = mainViewFlipper;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with parent for layout params but attach set to false, then adds the root itself
     * only when attachToParent is true.
     */
    public static FragmentHeyMomoFactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hey_momo_facts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order fab_add_fact, main_view_flipper, recyclerView,
     * swipeRefreshLayout, toolbar.
     */
    public static FragmentHeyMomoFactsBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // A break leaves id pointing at the failed lookup; for example, if only the toolbar is
        // absent, the first four succeed and the message names toolbar.
        missingId: {
            id = R.id.fab_add_fact;
            FloatingActionButton fabAddFact = ViewBindings.findChildViewById(rootView, id);
            if (fabAddFact == null) {
                break missingId;
            }
            id = R.id.main_view_flipper;
            ViewFlipper mainViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (mainViewFlipper == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Assumes the layout root is a CoordinatorLayout; a different root type throws
            // ClassCastException here.
            return new FragmentHeyMomoFactsBinding((CoordinatorLayout) rootView, fabAddFact, mainViewFlipper, recyclerView, swipeRefreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
