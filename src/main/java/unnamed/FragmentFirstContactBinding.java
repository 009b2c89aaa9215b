/*
 * Binds the views of fragment_first_contact to typed fields. inflate builds the layout without
 * attaching it, adds it to the parent itself when asked, and then hands the root to bind. bind
 * looks up each required child by id in a fixed order; the first id not found ends the lookup and
 * its resource name goes into a NullPointerException, so a binding is created only when all nine
 * views exist. The root must be a LinearLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

public final class FragmentFirstContactBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FloatingActionButton addImageButton;

    public final MaterialButton buttonNext;

    public final CountryCodePicker ccp;

    public final ShapeableImageView imageProfile;

    public final ProgressBar progressIndicator;

    public final TextInputLayout tilLastname;

    public final TextInputLayout tilName;

    public final TextInputLayout tilNickname;

    public final TextInputLayout tilUserPhone;

    public FragmentFirstContactBinding(LinearLayout rootView, FloatingActionButton addImageButton, MaterialButton buttonNext, CountryCodePicker ccp, ShapeableImageView imageProfile, ProgressBar progressIndicator, TextInputLayout tilLastname, TextInputLayout tilName, TextInputLayout tilNickname, TextInputLayout tilUserPhone) {
        this.rootView = rootView;
        this.addImageButton = addImageButton;
        this.buttonNext = buttonNext;
        this.ccp = ccp;
        this.imageProfile = imageProfile;
        this.progressIndicator = progressIndicator;
        this.tilLastname = tilLastname;
        this.tilName = tilName;
        this.tilNickname = tilNickname;
        this.tilUserPhone = tilUserPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFirstContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView by hand keeps the returned View the layout root
        // rather than the parent; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_first_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFirstContactBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // A break skips the return and goes to the error path, with id still holding the id that
        // was not found.
        missingId: {
            id = R.id.add_image_button;
            FloatingActionButton addImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }
            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            id = R.id.ccp;
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }
            id = R.id.image_profile;
            ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.til_lastname;
            TextInputLayout tilLastname = ViewBindings.findChildViewById(rootView, id);
            if (tilLastname == null) {
                break missingId;
            }
            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }
            id = R.id.til_nickname;
            TextInputLayout tilNickname = ViewBindings.findChildViewById(rootView, id);
            if (tilNickname == null) {
                break missingId;
            }
            id = R.id.til_user_phone;
            TextInputLayout tilUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilUserPhone == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // when all nine children were found.
            return new FragmentFirstContactBinding((LinearLayout) rootView, addImageButton, buttonNext, ccp, imageProfile, progressIndicator, tilLastname, tilName, tilNickname, tilUserPhone);
        }
        // Example: if til_name is the first view missing, id holds R.id.til_name when the break
        // fires, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
