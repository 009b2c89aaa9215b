/*
 * Holds typed references to the confirm-subscription layout's button and toolbar, under a
 * LinearLayout root. inflate builds the view tree from
 * R.layout.subscription_apio_confirm_subscription_fragment and passes it to bind. bind finds each
 * required child by id in a fixed order. It either returns the binding or throws with the name of
 * the first id it could not find.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class SubscriptionApioConfirmSubscriptionFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonConfirmSubscription;

    public final Toolbar toolbar;

    public SubscriptionApioConfirmSubscriptionFragmentBinding(LinearLayout rootView, MaterialButton buttonConfirmSubscription, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonConfirmSubscription = buttonConfirmSubscription;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscriptionApioConfirmSubscriptionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, because attachToRoot
        // is false here. Attaching is done by the explicit addView below, so with attachToParent
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.subscription_apio_confirm_subscription_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionApioConfirmSubscriptionFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            // The button is checked before the toolbar, so if both are absent the exception names
            // button_confirm_subscription.
            id = R.id.button_confirm_subscription;
            MaterialButton buttonConfirmSubscription = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirmSubscription == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException rather than with the missing-view error.
            return new SubscriptionApioConfirmSubscriptionFragmentBinding((LinearLayout) rootView, buttonConfirmSubscription, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
