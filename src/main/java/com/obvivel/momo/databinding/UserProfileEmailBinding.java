package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

public final class UserProfileEmailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final MaterialButton buttonSaveChanges;

    public final TextInputLayout tilConfirmNewEmail;

    public final TextInputLayout tilCurrentEmail;

    public final TextInputLayout tilNewEmail;

    public final Toolbar toolbar;

    public UserProfileEmailBinding(CoordinatorLayout rootView, MaterialButton buttonSaveChanges, TextInputLayout tilConfirmNewEmail, TextInputLayout tilCurrentEmail, TextInputLayout tilNewEmail, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = rootView;
        this.buttonSaveChanges = buttonSaveChanges;
        this.tilConfirmNewEmail = tilConfirmNewEmail;
        this.tilCurrentEmail = tilCurrentEmail;
        this.tilNewEmail = tilNewEmail;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static UserProfileEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_profile_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserProfileEmailBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.button_save_changes;
            MaterialButton buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveChanges == null) {
                break missingId;
            }
            id = R.id.til_confirm_new_email;
            TextInputLayout tilConfirmNewEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmNewEmail == null) {
                break missingId;
            }
            id = R.id.til_current_email;
            TextInputLayout tilCurrentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrentEmail == null) {
                break missingId;
            }
            id = R.id.til_new_email;
            TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilNewEmail == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new UserProfileEmailBinding((CoordinatorLayout) rootView, buttonSaveChanges, tilConfirmNewEmail, tilCurrentEmail, tilNewEmail, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
