/*
 * Binds the screen for choosing a mobile network operator. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the button, the Lottie animation
 * and the list by id, in that order. It builds the binding only when all three are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class AddWatchChooseMobileNetworkOperatorFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonSimNotInList;

    public final LottieAnimationView chooseMobileNetworkOperatorAnimation;

    public final RecyclerView chooseMobileNetworkOperatorRecyclerView;

    public AddWatchChooseMobileNetworkOperatorFragmentBinding(LinearLayout rootView, MaterialButton buttonSimNotInList, LottieAnimationView chooseMobileNetworkOperatorAnimation, RecyclerView chooseMobileNetworkOperatorRecyclerView) {
        this.rootView = rootView;
        this.buttonSimNotInList = buttonSimNotInList;
        this.chooseMobileNetworkOperatorAnimation = chooseMobileNetworkOperatorAnimation;
        this.chooseMobileNetworkOperatorRecyclerView = chooseMobileNetworkOperatorRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddWatchChooseMobileNetworkOperatorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_watch_choose_mobile_network_operator_fragment, parent, false);
        // Attaching is done by hand after inflating with attach set to false. That way bind always
        // receives the inflated root itself, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddWatchChooseMobileNetworkOperatorFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.button_sim_not_in_list;
            MaterialButton buttonSimNotInList = ViewBindings.findChildViewById(rootView, id);
            if (buttonSimNotInList == null) {
                // Breaking here skips the later lookups. For example, with the button missing, id
                // still holds R.id.button_sim_not_in_list, and the animation and list are never
                // looked up.
                break missingId;
            }
            id = R.id.choose_mobile_network_operator_animation;
            LottieAnimationView chooseMobileNetworkOperatorAnimation = ViewBindings.findChildViewById(rootView, id);
            if (chooseMobileNetworkOperatorAnimation == null) {
                break missingId;
            }
            id = R.id.choose_mobile_network_operator_recycler_view;
            RecyclerView chooseMobileNetworkOperatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseMobileNetworkOperatorRecyclerView == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose top element is not a
            // LinearLayout throws ClassCastException here even though all children were found.
            return new AddWatchChooseMobileNetworkOperatorFragmentBinding((LinearLayout) rootView, buttonSimNotInList, chooseMobileNetworkOperatorAnimation, chooseMobileNetworkOperatorRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
