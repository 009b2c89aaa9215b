/*
 * Binds the subscription_empty_fragment layout: a subscribe button, a subscribe card and a toolbar
 * under a LinearLayout root. inflate creates the tree and calls bind. bind looks the three
 * children up in order and throws with the first missing id, so a partly filled binding is never
 * returned.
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
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;

public final class SubscriptionEmptyFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonSubscribe;

    public final MaterialCardView cardSubscribe;

    public final Toolbar toolbar;

    public SubscriptionEmptyFragmentBinding(LinearLayout rootView, MaterialButton buttonSubscribe, MaterialCardView cardSubscribe, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonSubscribe = buttonSubscribe;
        this.cardSubscribe = cardSubscribe;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only lends layout params during inflation. Adding the root to it is the separate
     * addView step below, taken only when attachToParent is true.
     */
    public static SubscriptionEmptyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_empty_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionEmptyFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            // Order matters only for the error: button_subscribe is checked first, then
            // card_subscribe, then toolbar.
            id = R.id.button_subscribe;
            MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubscribe == null) {
                break missingId;
            }
            id = R.id.card_subscribe;
            MaterialCardView cardSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (cardSubscribe == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // All three references are non-null here; the root must be a LinearLayout or the cast
            // fails.
            return new SubscriptionEmptyFragmentBinding((LinearLayout) rootView, buttonSubscribe, cardSubscribe, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
