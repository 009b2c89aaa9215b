/*
 * Gives typed access to the views of the fragment_ringing_incoming layout: a FrameLayout root with
 * two buttons, a contact image and a contact name. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding or throws
 * naming the first id it could not find.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * Binding of fragment_ringing_incoming. The button that rejects the call is the layout's declineButton.
 */
public final class FragmentRingingIncomingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialButton answerButton;

    public final ShapeableImageView contactImage;

    public final TextView contactName;

    public final MaterialButton rejectButton;

    public FragmentRingingIncomingBinding(FrameLayout rootView, MaterialButton answerButton, ShapeableImageView contactImage, TextView contactName, MaterialButton rejectButton) {
        this.rootView = rootView;
        this.answerButton = answerButton;
        this.contactImage = contactImage;
        this.contactName = contactName;
        this.rejectButton = rejectButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it. The
     * root is inflated detached first, so the parent still supplies its layout params.
     */
    public static FragmentRingingIncomingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringing_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRingingIncomingBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // A break here skips the return and lands on the throw below. For example, if answerButton
        // is found but contact_image is not, id is R.id.contact_image and the message names that
        // view.
        missingId: {
            id = R.id.answerButton;
            MaterialButton answerButton = ViewBindings.findChildViewById(rootView, id);
            if (answerButton == null) {
                break missingId;
            }
            id = R.id.contact_image;
            ShapeableImageView contactImage = ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }
            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }
            id = R.id.declineButton;
            MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other root type ends in ClassCastException
            // instead of the missing-view error.
            return new FragmentRingingIncomingBinding((FrameLayout) rootView, answerButton, contactImage, contactName, rejectButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
