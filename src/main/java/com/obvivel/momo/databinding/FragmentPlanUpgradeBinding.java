/*
 * Holds the views of the plan-upgrade screen: a toolbar, a list of plans, a loading indicator, an
 * empty-state panel, and an error panel with its message and a retry button. The constructor
 * stores the views it receives as given, so each must already be found under the CoordinatorLayout
 * root.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPlanUpgradeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Retry button, kept separate from the error panel that holds it so it can be wired directly.
     */
    public final MaterialButton buttonRetry;

    /**
     * Panel for when there is nothing to list, apart from the error panel.
     */
    public final LinearLayout emptyState;

    /**
     * Text view for the error text, kept apart from the panel errorState that shows or hides it.
     */
    public final TextView errorMessage;

    public final LinearLayout errorState;

    /**
     * Circular progress indicator, presumably shown while the plan list loads.
     */
    public final CircularProgressIndicator loadingIndicator;

    public final RecyclerView planUpgradeRecyclerView;

    public final Toolbar toolbar;

    /**
     * Arguments are stored in declaration order with no checks.
     */
    public FragmentPlanUpgradeBinding(CoordinatorLayout rootView, MaterialButton buttonRetry, LinearLayout emptyState, TextView errorMessage, LinearLayout errorState, CircularProgressIndicator loadingIndicator, RecyclerView planUpgradeRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.emptyState = emptyState;
        this.errorMessage = errorMessage;
        this.errorState = errorState;
        this.loadingIndicator = loadingIndicator;
        this.planUpgradeRecyclerView = planUpgradeRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
