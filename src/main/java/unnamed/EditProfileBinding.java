/*
 * Holds typed references to the views of the profile form, built either by inflating the layout or
 * from a root that is already inflated. inflate never lets the inflater attach the view; it adds
 * the root to parent itself when asked and then hands it to bind, so both paths share one lookup.
 * bind fetches the views in a fixed order and throws at the first one it cannot find; otherwise it
 * passes all of them and the root to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

/** The binding of the profile form (user_profile_edit). */
public final class EditProfileBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the root view it is given to this type.
     */
    public final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    public final ShapeableImageView imageProfile;

    public final MaterialButton buttonChangePhoto;

    public final TextInputLayout firstNameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout birthdayLayout;

    public final TextInputLayout phoneNumberLayout;

    public final CountryCodePicker countryCodePicker;

    public final MaterialButton buttonSaveChanges;

    public final CircularProgressIndicator progressIndicator;

    /**
     * Stores the views as given with no null checks; the presence checks happen in bind before
     * this is called.
     */
    public EditProfileBinding(CoordinatorLayout rootView, Toolbar toolbar, ShapeableImageView imageProfile,
            MaterialButton buttonChangePhoto, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
            TextInputLayout birthdayLayout, TextInputLayout phoneNumberLayout, CountryCodePicker countryCodePicker,
            MaterialButton buttonSaveChanges, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageProfile = imageProfile;
        this.buttonChangePhoto = buttonChangePhoto;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.birthdayLayout = birthdayLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.countryCodePicker = countryCodePicker;
        this.buttonSaveChanges = buttonSaveChanges;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Returns the root as a CoordinatorLayout, a narrower type than the View the interface
     * declares.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build the root's layout params from it,
        // while attaching waits for the check below; when attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.user_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a view is missing, the root is already in parent
        // when the exception is thrown.
        return bind(root);
    }

    public static EditProfileBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each failed lookup jumps out of this block to the error code below; only a complete set
        // of ten views reaches the return.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.image_profile;
            ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }
            id = R.id.button_change_photo;
            MaterialButton buttonChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangePhoto == null) {
                break missingId;
            }
            id = R.id.first_name_layout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.last_name_layout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.birthday_layout;
            TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.country_code_picker;
            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }
            id = R.id.button_save_changes;
            MaterialButton buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveChanges == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // Any root that is not a CoordinatorLayout fails this cast with a ClassCastException,
            // even when all ten views were found.
            return new EditProfileBinding((CoordinatorLayout) rootView, toolbar, imageProfile, buttonChangePhoto,
                    firstNameLayout, lastNameLayout, birthdayLayout, phoneNumberLayout, countryCodePicker,
                    buttonSaveChanges, progressIndicator);
        }
        // id still holds the view that failed, so the message names the first one missing in
        // lookup order: if both toolbar and birthday_layout are absent, only toolbar is reported,
        // with a name of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
