/*
 * Binds the group members screen with the group's avatar, name, description and member list.
 * inflate builds the layout under an optional parent and calls bind. bind looks up nine children
 * by id in constructor order and returns an immutable binding only when all are present. The first
 * lookup that returns null ends the search, and its id is named in a NullPointerException.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

public final class ChatGroupMembersFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    public final FloatingActionButton fabAddMembers;

    public final ShapeableImageView groupAvatarImageView;

    public final TextView groupDescriptionTextView;

    public final TextView groupNameTextView;

    public final ProgressBar loadingProgressBar;

    public final TextView membersHeaderTextView;

    public final RecyclerView membersRecyclerView;

    public final Toolbar toolbar;

    public ChatGroupMembersFragmentBinding(LinearLayout rootView, AppBarLayout appBarLayout, FloatingActionButton fabAddMembers, ShapeableImageView groupAvatarImageView, TextView groupDescriptionTextView, TextView groupNameTextView, ProgressBar loadingProgressBar, TextView membersHeaderTextView, RecyclerView membersRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.fabAddMembers = fabAddMembers;
        this.groupAvatarImageView = groupAvatarImageView;
        this.groupDescriptionTextView = groupDescriptionTextView;
        this.groupNameTextView = groupNameTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.membersHeaderTextView = membersHeaderTextView;
        this.membersRecyclerView = membersRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatGroupMembersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the root get layout parameters from
        // parent. It also makes inflate return the root itself rather than parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.chat_group_members_fragment, parent, false);
        // attachToParent true requires a non-null parent, since parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatGroupMembersFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            // Setting id before each lookup is what lets the throw below name the right view. For
            // example, if only the header text is missing, id is R.id.members_header_text_view
            // when the block is left.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.fab_add_members;
            FloatingActionButton fabAddMembers = ViewBindings.findChildViewById(rootView, id);
            if (fabAddMembers == null) {
                break missingId;
            }
            id = R.id.group_avatar_image_view;
            ShapeableImageView groupAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (groupAvatarImageView == null) {
                break missingId;
            }
            id = R.id.group_description_text_view;
            TextView groupDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (groupDescriptionTextView == null) {
                // A null here skips the five later lookups, from the name text through the
                // toolbar.
                break missingId;
            }
            id = R.id.group_name_text_view;
            TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (groupNameTextView == null) {
                break missingId;
            }
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            // The progress bar is required like every other child, so a layout without it fails
            // binding instead of leaving the field null.
            if (loadingProgressBar == null) {
                break missingId;
            }
            id = R.id.members_header_text_view;
            TextView membersHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (membersHeaderTextView == null) {
                break missingId;
            }
            id = R.id.members_recycler_view;
            RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (membersRecyclerView == null) {
                // If a view with this id exists but is not a RecyclerView, the result is a
                // ClassCastException, not this break.
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to LinearLayout unchecked, so a layout with another top element
            // fails here with ClassCastException.
            return new ChatGroupMembersFragmentBinding((LinearLayout) rootView, appBarLayout, fabAddMembers, groupAvatarImageView, groupDescriptionTextView, groupNameTextView, loadingProgressBar, membersHeaderTextView, membersRecyclerView, toolbar);
        }
        // getResourceName turns the stored int into package:id/name form, so the message is
        // "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
