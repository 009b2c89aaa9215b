/*
 * Gives typed handles on the user-cards layout: a card view, a recycler view and a toolbar under a
 * LinearLayout root. inflate builds the tree from R.layout.subscription_apio_user_cards_fragment
 * and hands it to bind. bind finds all three children by id and builds the binding only when every
 * one is present.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;

public final class SubscriptionApioUserCardsFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialCardView newApioCardSmall;

    public final RecyclerView subscriptionPaymentApioUserCardsRecyclerView;

    public final Toolbar toolbar;

    public SubscriptionApioUserCardsFragmentBinding(LinearLayout rootView, MaterialCardView newApioCardSmall, RecyclerView subscriptionPaymentApioUserCardsRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.newApioCardSmall = newApioCardSmall;
        this.subscriptionPaymentApioUserCardsRecyclerView = subscriptionPaymentApioUserCardsRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false still lets the parent supply layout params. Attaching
     * happens through addView only when asked, and that step needs a non-null parent.
     */
    public static SubscriptionApioUserCardsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_apio_user_cards_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionApioUserCardsFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Lookups run card, recycler view, toolbar, and the first null breaks out, so id holds
        // exactly that view's id and later views are never searched. For example, with the
        // recycler view absent the error names subscription_payment_apio_user_cards_recycler_view,
        // even if the toolbar is also missing.
        missingId: {
            id = R.id.new_apio_card_small;
            MaterialCardView newApioCardSmall = ViewBindings.findChildViewById(rootView, id);
            if (newApioCardSmall == null) {
                break missingId;
            }
            id = R.id.subscription_payment_apio_user_cards_recycler_view;
            RecyclerView subscriptionPaymentApioUserCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPaymentApioUserCardsRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only after all three lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new SubscriptionApioUserCardsFragmentBinding((LinearLayout) rootView, newApioCardSmall, subscriptionPaymentApioUserCardsRecyclerView, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
