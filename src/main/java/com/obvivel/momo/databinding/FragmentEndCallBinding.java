/*
 * Collects the views of the end-of-call screen: a rating bar, the contact's image and name, and
 * one button. inflate creates the tree and passes its root to bind, which finds each of the four
 * views by id, stops at the first one absent and reports its resource name, and otherwise casts
 * the root to a FrameLayout and builds the binding.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * Binding of fragment_end_call. The button that closes the screen is the layout's end_button.
 */
public final class FragmentEndCallBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatRatingBar callRating;

    public final ShapeableImageView contactImage;

    public final TextView contactName;

    public final MaterialButton finishButton;

    public FragmentEndCallBinding(FrameLayout rootView, AppCompatRatingBar callRating, ShapeableImageView contactImage, TextView contactName, MaterialButton finishButton) {
        this.rootView = rootView;
        this.callRating = callRating;
        this.contactImage = contactImage;
        this.contactName = contactName;
        this.finishButton = finishButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then adds the root by hand only when attachToParent is true;
     * parent must then be non-null.
     */
    public static FragmentEndCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_end_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order call_rating, contact_image, contact_name, end_button.
     */
    public static FragmentEndCallBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Because id is reassigned before every lookup, a break reports the first missing view;
        // for example, with the rating bar present but no contact_image, the error names
        // contact_image and the last two lookups never run.
        missingId: {
            id = R.id.call_rating;
            AppCompatRatingBar callRating = ViewBindings.findChildViewById(rootView, id);
            if (callRating == null) {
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
            id = R.id.end_button;
            MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentEndCallBinding((FrameLayout) rootView, callRating, contactImage, contactName, finishButton);
        }
        // Turns the numeric id into its full resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
