/*
 * Holds the eight views of the kid profile layout as final fields, all found below one freshly
 * inflated root. inflate looks each id up in a fixed order and throws at the first absent one.
 * When every id is found, it casts each view by its slot and passes them all, with the root, to
 * the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

/**
 * View binding of the add-watch kid profile screen (add_watch_kid_profile_fragment): the kid's
 * photo, name, phone and birthday, the "save to the phone's contacts" choice and the next button.
 */
public final class ProfileBinding {
    /**
     * The inflated layout's top view, as the inflater returned it; every other field is a view
     * found below it.
     */
    public final View root;
    public final ShapeableImageView photoView;
    public final TextInputLayout nameLayout;
    public final CountryCodePicker countryCodePicker;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout birthdayLayout;
    public final MaterialCheckBox saveContactCheck;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton buttonNext;

    /**
     * Stores the given views as they are, with no lookup or check, so a caller other than inflate
     * must pass views from this same layout.
     */
    public ProfileBinding(View root, ShapeableImageView photoView, TextInputLayout nameLayout, CountryCodePicker countryCodePicker,
            TextInputLayout phoneLayout, TextInputLayout birthdayLayout, MaterialCheckBox saveContactCheck,
            CircularProgressIndicator progressIndicator, MaterialButton buttonNext) {
        this.root = root;
        this.photoView = photoView;
        this.nameLayout = nameLayout;
        this.countryCodePicker = countryCodePicker;
        this.phoneLayout = phoneLayout;
        this.birthdayLayout = birthdayLayout;
        this.saveContactCheck = saveContactCheck;
        this.progressIndicator = progressIndicator;
        this.buttonNext = buttonNext;
    }

    /** Inflates without attaching to parent; a missing view throws with its resource name. */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.add_watch_kid_profile_fragment, parent, false);
        // The order of this array is tied to the casts below: slot 0 is the photo and slot 7 the
        // next button. Swapping two ids here without swapping their casts fails with a
        // ClassCastException.
        int[] ids = {R.id.photo_view, R.id.name_layout, R.id.country_code_picker, R.id.phone_layout, R.id.birthday_layout,
                R.id.save_contact_check, R.id.progress_indicator, R.id.button_next};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first absent view, so the message names only that one even
            // when several are missing.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ProfileBinding(root, (ShapeableImageView) views[0], (TextInputLayout) views[1], (CountryCodePicker) views[2],
                (TextInputLayout) views[3], (TextInputLayout) views[4], (MaterialCheckBox) views[5],
                (CircularProgressIndicator) views[6], (MaterialButton) views[7]);
    }
}
