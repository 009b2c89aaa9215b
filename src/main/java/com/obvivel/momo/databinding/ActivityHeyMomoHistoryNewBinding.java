/*
 * Holds a ConstraintLayout root and the FragmentContainerView navHostFragmentHeymomo. The public
 * constructor stores both exactly as given, with no lookup or null check, and getRoot returns the
 * root.
 */
package com.obvivel.momo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityHeyMomoHistoryNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragmentHeymomo;

    public ActivityHeyMomoHistoryNewBinding(ConstraintLayout rootView, FragmentContainerView navHostFragmentHeymomo) {
        this.rootView = rootView;
        this.navHostFragmentHeymomo = navHostFragmentHeymomo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
