/*
 * Binds the subscription_unavailable_fragment layout, whose root is a CoordinatorLayout holding
 * one required back button. inflate creates the tree and calls bind. bind returns the binding when
 * back_button is found and otherwise throws naming that id.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class SubscriptionUnavailableFragmentBinding implements ViewBinding {
    /**
     * The root is a CoordinatorLayout rather than the LinearLayout used by most other subscription
     * bindings, so getRoot returns that type.
     */
    public final CoordinatorLayout rootView;

    public final MaterialButton backButton;

    public SubscriptionUnavailableFragmentBinding(CoordinatorLayout rootView, MaterialButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SubscriptionUnavailableFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_unavailable_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionUnavailableFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
            return new SubscriptionUnavailableFragmentBinding((CoordinatorLayout) rootView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
