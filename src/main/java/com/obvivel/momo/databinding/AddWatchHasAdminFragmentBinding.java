/*
 * Binds the screen shown when a watch already has an admin. inflate builds the layout, and bind
 * collects the two buttons, the animation and the four masked info card views. Lookups run in a
 * fixed order, and the first one to return null ends them, leaving its id to be named in a
 * NullPointerException. The binding is built only when all seven children are found, so bind never
 * returns one with a null field.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

public final class AddWatchHasAdminFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton buttonBackMenu;

    public final MaterialButton buttonSendRequest;

    public final LottieAnimationView hasAdminAnimation;

    public final TextView hasAdminMaskedInfoCardEmail;

    public final ShapeableImageView hasAdminMaskedInfoCardImage;

    public final TextView hasAdminMaskedInfoCardName;

    public final TextView hasAdminMaskedInfoCardPhone;

    public AddWatchHasAdminFragmentBinding(LinearLayout rootView, MaterialButton buttonBackMenu, MaterialButton buttonSendRequest, LottieAnimationView hasAdminAnimation, TextView hasAdminMaskedInfoCardEmail, ShapeableImageView hasAdminMaskedInfoCardImage, TextView hasAdminMaskedInfoCardName, TextView hasAdminMaskedInfoCardPhone) {
        this.rootView = rootView;
        this.buttonBackMenu = buttonBackMenu;
        this.buttonSendRequest = buttonSendRequest;
        this.hasAdminAnimation = hasAdminAnimation;
        this.hasAdminMaskedInfoCardEmail = hasAdminMaskedInfoCardEmail;
        this.hasAdminMaskedInfoCardImage = hasAdminMaskedInfoCardImage;
        this.hasAdminMaskedInfoCardName = hasAdminMaskedInfoCardName;
        this.hasAdminMaskedInfoCardPhone = hasAdminMaskedInfoCardPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddWatchHasAdminFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_watch_has_admin_fragment, parent, false);
        // parent is only touched when attaching. A null parent is fine with attachToParent false
        // but throws NullPointerException with it true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddWatchHasAdminFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.button_back_menu;
            MaterialButton buttonBackMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackMenu == null) {
                break missingId;
            }
            id = R.id.button_send_request;
            MaterialButton buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendRequest == null) {
                break missingId;
            }
            id = R.id.has_admin_animation;
            LottieAnimationView hasAdminAnimation = ViewBindings.findChildViewById(rootView, id);
            if (hasAdminAnimation == null) {
                break missingId;
            }
            id = R.id.has_admin_masked_info_card_email;
            TextView hasAdminMaskedInfoCardEmail = ViewBindings.findChildViewById(rootView, id);
            if (hasAdminMaskedInfoCardEmail == null) {
                // The card's email, image, name and phone are looked up one at a time in that
                // order. A layout lacking two of them reports only the first, for example the
                // email before the image.
                break missingId;
            }
            id = R.id.has_admin_masked_info_card_image;
            ShapeableImageView hasAdminMaskedInfoCardImage = ViewBindings.findChildViewById(rootView, id);
            if (hasAdminMaskedInfoCardImage == null) {
                // The type comes only from the generic return, so a view with this id but of
                // another class fails with ClassCastException rather than the missing-id error.
                break missingId;
            }
            id = R.id.has_admin_masked_info_card_name;
            TextView hasAdminMaskedInfoCardName = ViewBindings.findChildViewById(rootView, id);
            if (hasAdminMaskedInfoCardName == null) {
                break missingId;
            }
            id = R.id.has_admin_masked_info_card_phone;
            TextView hasAdminMaskedInfoCardPhone = ViewBindings.findChildViewById(rootView, id);
            if (hasAdminMaskedInfoCardPhone == null) {
                break missingId;
            }
            // The root is cast to LinearLayout unchecked. The argument order must match the
            // constructor exactly, because several children share the TextView or MaterialButton
            // type and a swap would still compile.
            return new AddWatchHasAdminFragmentBinding((LinearLayout) rootView, buttonBackMenu, buttonSendRequest, hasAdminAnimation, hasAdminMaskedInfoCardEmail, hasAdminMaskedInfoCardImage, hasAdminMaskedInfoCardName, hasAdminMaskedInfoCardPhone);
        }
        // Reached only through a break, with id still set to the view that was not found. For
        // example, a missing phone field gives a message ending in
        // id/has_admin_masked_info_card_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
