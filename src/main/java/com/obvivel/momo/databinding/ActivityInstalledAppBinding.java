/*
 * Holds an outer ConstraintLayout root, an inner ConstraintLayout named content and a
 * FragmentContainerView, all passed to the public constructor and stored as given. getRoot returns
 * rootView, not content.
 */
package com.obvivel.momo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityInstalledAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final FragmentContainerView navHostFragment;

    public ActivityInstalledAppBinding(ConstraintLayout rootView, ConstraintLayout content, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.content = content;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
