/*
 * Gives typed access to the views of item_watch_wearer: a MaterialCardView root with an avatar, a
 * name and two image buttons. A single inflate method both builds the card and finds its children,
 * so there is no separate bind. This method never adds the card to parent.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * Views of item_watch_wearer: a friend watch, with the buttons to accept and delete the friendship.
 */
public final class ItemWatchWearerBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final ImageButton acceptButton;
    public final ImageButton deleteButton;

    /**
     * Private, so inflate is the only way to get an instance, and all four child fields are
     * checked non-null first.
     */
    private ItemWatchWearerBinding(MaterialCardView rootView, ShapeableImageView avatarImage, TextView nameText, ImageButton acceptButton, ImageButton deleteButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.acceptButton = acceptButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemWatchWearerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params; adding the returned root to a container is left to
        // the caller.
        View rootView = inflater.inflate(R.layout.item_watch_wearer, parent, false);
        // Each nested check sets id before its lookup. With accept_button absent, control leaves
        // the third if and the throw reports accept_button.
        int id = R.id.avatar_image;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.accept_button;
                ImageButton acceptButton = ViewBindings.findChildViewById(rootView, id);
                if (acceptButton != null) {
                    id = R.id.delete_button;
                    ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
                    if (deleteButton != null) {
                        // The root must be a MaterialCardView or the cast throws
                        // ClassCastException.
                        return new ItemWatchWearerBinding((MaterialCardView) rootView, avatarImage, nameText, acceptButton, deleteButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
