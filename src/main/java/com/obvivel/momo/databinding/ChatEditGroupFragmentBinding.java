/*
 * Binds the group edit screen. inflate builds the layout, and bind finds seven views by id: the
 * app bar, avatar container, save button, avatar image, the two text fields and the toolbar. A
 * missing view stops the lookups and is named in a NullPointerException. Otherwise bind returns
 * one immutable binding with a CoordinatorLayout root.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;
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

    public static ChatEditGroupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent.
        // The attach, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.chat_edit_group_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatEditGroupFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            // Lookups follow the order in which the constructor takes its views. id is reassigned
            // before each one, so a break always leaves it on the view that failed.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.avatarContainer;
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }
            id = R.id.fabSaveGroup;
            FloatingActionButton fabSaveGroup = ViewBindings.findChildViewById(rootView, id);
            if (fabSaveGroup == null) {
                break missingId;
            }
            id = R.id.groupAvatarImageView;
            ShapeableImageView groupAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (groupAvatarImageView == null) {
                break missingId;
            }
            id = R.id.groupDescriptionEditText;
            // The description field is looked up before the name field, so with both missing only
            // the description's id is reported.
            TextInputEditText groupDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (groupDescriptionEditText == null) {
                break missingId;
            }
            id = R.id.groupNameEditText;
            // groupNameEditText and groupDescriptionEditText share a type, so swapping their ids
            // here would compile and quietly bind each field to the other's view.
            TextInputEditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (groupNameEditText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout without a check, so a different top element
            // throws ClassCastException after every child was found.
            return new ChatEditGroupFragmentBinding((CoordinatorLayout) rootView, appBarLayout, avatarContainer, fabSaveGroup,
                    groupAvatarImageView, groupDescriptionEditText, groupNameEditText, toolbar);
        }
        // Reached only by a break. For example, if only the toolbar is absent, id is R.id.toolbar,
        // and getResourceName yields its package:id/toolbar form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
