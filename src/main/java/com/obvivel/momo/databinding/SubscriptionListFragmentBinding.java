/*
 * Binds the subscription list layout under a LinearLayout root: an add button, an empty-state
 * container and text, a chip group, a progress bar, a recycler view and a toolbar. inflate creates
 * the tree from R.layout.subscription_list_fragment and calls bind. bind looks up the seven
 * children in a fixed order, stops at the first one absent and throws naming its id. Callers
 * therefore get either a binding with every field non-null or an exception.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obvivel.momo.R;

public final class SubscriptionListFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonAddSubscription;

    /**
     * The container is itself a LinearLayout. emptyStateText is looked up from the root, not from
     * this container, so the binding does not require the text to sit inside it.
     */
    public final LinearLayout emptyStateContainer;

    public final TextView emptyStateText;

    public final ChipGroup filterChipGroup;

    public final ProgressBar loadingIndicator;

    public final RecyclerView subscriptionListRecyclerView;

    public final Toolbar toolbar;

    public SubscriptionListFragmentBinding(LinearLayout rootView, MaterialButton buttonAddSubscription, LinearLayout emptyStateContainer, TextView emptyStateText, ChipGroup filterChipGroup, ProgressBar loadingIndicator, RecyclerView subscriptionListRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonAddSubscription = buttonAddSubscription;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateText = emptyStateText;
        this.filterChipGroup = filterChipGroup;
        this.loadingIndicator = loadingIndicator;
        this.subscriptionListRecyclerView = subscriptionListRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false, since it is dereferenced only by addView.
     */
    public static SubscriptionListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionListFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Seven lookups run in declaration order: button, container, text, chip group, progress
        // bar, recycler view, toolbar. For example, a layout lacking loading_indicator and toolbar
        // gets through four lookups, breaks out at the fifth, and the message names
        // loading_indicator.
        missingId: {
            id = R.id.button_add_subscription;
            MaterialButton buttonAddSubscription = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddSubscription == null) {
                break missingId;
            }
            // The generic result is cast to the local's type on assignment. A view with this id
            // that is not a LinearLayout fails with ClassCastException, not with the missing-view
            // message.
            id = R.id.empty_state_container;
            LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer == null) {
                break missingId;
            }
            id = R.id.empty_state_text;
            TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateText == null) {
                break missingId;
            }
            id = R.id.filter_chip_group;
            ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterChipGroup == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.subscription_list_recycler_view;
            RecyclerView subscriptionListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionListRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only with all seven views found; the root itself must also be a
            // LinearLayout.
            return new SubscriptionListFragmentBinding((LinearLayout) rootView, buttonAddSubscription, emptyStateContainer, emptyStateText, filterChipGroup, loadingIndicator, subscriptionListRecyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
