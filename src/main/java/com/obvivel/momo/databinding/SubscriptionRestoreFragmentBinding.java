/*
 * Binds the restore layout: a restore button and a toolbar under a LinearLayout root. inflate
 * creates it from R.layout.subscription_restore_fragment and calls bind. bind finds both children
 * by id and either returns the binding or throws naming the first missing id.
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

public final class SubscriptionRestoreFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton subscriptionRestoreButtonRestore;

    public final Toolbar toolbar;

    public SubscriptionRestoreFragmentBinding(LinearLayout rootView, MaterialButton subscriptionRestoreButtonRestore, Toolbar toolbar) {
        this.rootView = rootView;
        this.subscriptionRestoreButtonRestore = subscriptionRestoreButtonRestore;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Attaching is a separate addView step, so inflation itself never attaches. With
     * attachToParent true, a null parent fails at that step.
     */
    public static SubscriptionRestoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_restore_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionRestoreFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            // The restore button is searched before the toolbar, so if both are missing only
            // subscription_restore_button_restore is named.
            id = R.id.subscription_restore_button_restore;
            MaterialButton subscriptionRestoreButtonRestore = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionRestoreButtonRestore == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws ClassCastException here.
            return new SubscriptionRestoreFragmentBinding((LinearLayout) rootView, subscriptionRestoreButtonRestore, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
