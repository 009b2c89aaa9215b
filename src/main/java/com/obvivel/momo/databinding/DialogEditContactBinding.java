/*
 * Binds the views of dialog_edit_contact in one step: inflate builds the tree with no parent and
 * looks up eight required views. It returns a binding when all are found, or throws naming the
 * first id it could not find. The constructor is private, so inflate is the only way to get an
 * instance, and each instance wraps a freshly inflated view. Field names differ from ids: avatar
 * comes from contact_image, fab from fab_edit_avatar, countryCodePicker from ccp.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

/** Views of dialog_edit_contact, the add/edit dialog of the phone book. */
public final class DialogEditContactBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView title;

    public final ShapeableImageView avatar;

    public final FloatingActionButton fab;

    public final TextInputLayout nameLayout;

    public final TextInputEditText nameInput;

    public final CountryCodePicker countryCodePicker;

    public final TextInputLayout phoneLayout;

    public final TextInputEditText phoneInput;

    /**
     * Private so that every binding passes through the lookups in inflate and none can hold a null
     * view.
     */
    private DialogEditContactBinding(LinearLayout root, TextView title, ShapeableImageView avatar, FloatingActionButton fab,
            TextInputLayout nameLayout, TextInputEditText nameInput, CountryCodePicker countryCodePicker,
            TextInputLayout phoneLayout, TextInputEditText phoneInput) {
        this.root = root;
        this.title = title;
        this.avatar = avatar;
        this.fab = fab;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.countryCodePicker = countryCodePicker;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing null as the parent means LayoutInflater creates no layout params for the root
     * element, so its layout_width and layout_height attributes are not applied; whatever later
     * adds the view decides its size.
     */
    public static DialogEditContactBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_edit_contact, null, false);
        // id is set to the first id before the label and reassigned before each later search, so
        // when a lookup breaks out, id always matches the view that was being sought.
        int id = R.id.textview_dialog_title;
        missingId:
        {
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.contact_image;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.fab_edit_avatar;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break missingId;
            id = R.id.til_contact_name;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) break missingId;
            id = R.id.edit_contact_name;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) break missingId;
            // findChildViewById casts to the assigned type, so a view of another class under ccp
            // throws ClassCastException here instead of reaching the missing-id path.
            id = R.id.ccp;
            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) break missingId;
            id = R.id.til_contact_phone;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) break missingId;
            id = R.id.edit_contact_phone;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) break missingId;
            // The cast needs the layout root to be a LinearLayout; the views are stored in the
            // order the private constructor declares them.
            return new DialogEditContactBinding((LinearLayout) rootView, title, avatar, fab, nameLayout, nameInput,
                    countryCodePicker, phoneLayout, phoneInput);
        }
        // Builds the message from the last id tried, in the form package:id/til_contact_phone when
        // phoneLayout is the first view absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
