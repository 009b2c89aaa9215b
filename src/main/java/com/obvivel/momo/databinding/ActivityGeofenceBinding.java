/*
 * Pairs the geofence screen's ConstraintLayout root with its FragmentContainerView. Unlike the
 * inflating bindings, the public constructor takes views the caller already has and checks none of
 * them.
 */
package com.obvivel.momo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityGeofenceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView navGeofences;

    public ActivityGeofenceBinding(ConstraintLayout rootView, FragmentContainerView navGeofences) {
        this.rootView = rootView;
        this.navGeofences = navGeofences;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
