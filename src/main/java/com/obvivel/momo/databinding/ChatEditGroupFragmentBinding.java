package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class ChatEditGroupFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final FrameLayout avatarContainer;

    public final FloatingActionButton fabSaveGroup;

    public final ShapeableImageView groupAvatarImageView;

    public final TextInputEditText groupDescriptionEditText;

    public final TextInputEditText groupNameEditText;

    public final Toolbar toolbar;

    public ChatEditGroupFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, FrameLayout avatarContainer, FloatingActionButton fabSaveGroup, ShapeableImageView groupAvatarImageView, TextInputEditText groupDescriptionEditText, TextInputEditText groupNameEditText, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.avatarContainer = avatarContainer;
        this.fabSaveGroup = fabSaveGroup;
        this.groupAvatarImageView = groupAvatarImageView;
        this.groupDescriptionEditText = groupDescriptionEditText;
        this.groupNameEditText = groupNameEditText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
