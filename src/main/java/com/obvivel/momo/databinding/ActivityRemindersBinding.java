/*
 * Plain holder built by the caller from views it has already found. It takes two
 * ConstraintLayouts, rootView, which getRoot returns, and root, and does not check whether they
 * are the same view.
 */
package com.obvivel.momo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_reminders: the root and the navigation host of the reminder screens.
 */
public final class ActivityRemindersBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout root;

    public final FragmentContainerView navHostFragment;

    public ActivityRemindersBinding(ConstraintLayout rootView, ConstraintLayout root, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
