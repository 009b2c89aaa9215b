/*
 * Binds the profile e-mail layout and exposes its views under many alias fields. bind looks up six
 * required views by id in a fixed order and throws on the first one missing, naming it. inflate
 * inflates user_profile_email and hands the root to bind. The constructor's passwordForm flag
 * decides which alias set is filled: the e-mail names when false, the password names when true,
 * the others null. bind in this class always passes false.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

/**
 * The binding of the profile's e-mail form (user_profile_email), and the base of the password
 * form's. The form's handlers read its three fields under several names: current, new and
 * confirmation are tilCurrentEmail, tilNewEmail and tilConfirmNewEmail, also currentEmailLayout,
 * emailLayout (newEmailLayout) and confirmLayout (passwordLayout), and firstInputLayout,
 * secondInputLayout and thirdInputLayout; on the password form they are currentPasswordLayout,
 * newPasswordLayout and confirmPasswordLayout. The names of the other form stay null.
 */
public class UserProfileBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final MaterialButton buttonSaveChanges;

    public final MaterialButton saveButton;

    public final CircularProgressIndicator progressIndicator;

    public final TextInputLayout tilCurrentEmail;

    public final TextInputLayout tilNewEmail;

    public final TextInputLayout tilConfirmNewEmail;

    public final TextInputLayout currentEmailLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout newEmailLayout;

    public final TextInputLayout confirmLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    public final TextInputLayout currentPasswordLayout;

    public final TextInputLayout newPasswordLayout;

    public final TextInputLayout confirmPasswordLayout;

    /** current, fresh and confirm are the form's three fields, in the order they are shown. */
    public UserProfileBinding(CoordinatorLayout rootView, Toolbar toolbar, MaterialButton buttonSaveChanges,
            CircularProgressIndicator progressIndicator, TextInputLayout current, TextInputLayout fresh,
            TextInputLayout confirm, boolean passwordForm) {
        this.rootView = rootView;
        // coordinatorLayout is the same object as rootView, not a child view.
        this.coordinatorLayout = rootView;
        this.toolbar = toolbar;
        this.buttonSaveChanges = buttonSaveChanges;
        // saveButton aliases the same button as buttonSaveChanges.
        this.saveButton = buttonSaveChanges;
        this.progressIndicator = progressIndicator;
        // These three locals feed every e-mail alias, so one flag clears them all. With
        // passwordForm true, a password form's current field appears only as
        // currentPasswordLayout, while tilCurrentEmail, currentEmailLayout and firstInputLayout
        // are null.
        TextInputLayout email = passwordForm ? null : current;
        TextInputLayout newEmail = passwordForm ? null : fresh;
        TextInputLayout confirmEmail = passwordForm ? null : confirm;
        this.tilCurrentEmail = email;
        this.tilNewEmail = newEmail;
        this.tilConfirmNewEmail = confirmEmail;
        this.currentEmailLayout = email;
        this.emailLayout = newEmail;
        // emailLayout and newEmailLayout both hold the new-value field, and confirmLayout and
        // passwordLayout both hold the confirmation field, even on the e-mail form.
        this.newEmailLayout = newEmail;
        this.confirmLayout = confirmEmail;
        this.passwordLayout = confirmEmail;
        this.firstInputLayout = email;
        this.secondInputLayout = newEmail;
        this.thirdInputLayout = confirmEmail;
        // The password names mirror the e-mail ones and are set only when passwordForm is true.
        this.currentPasswordLayout = passwordForm ? current : null;
        this.newPasswordLayout = passwordForm ? fresh : null;
        this.confirmPasswordLayout = passwordForm ? confirm : null;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand afterwards. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.user_profile_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserProfileBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each failed lookup breaks out of the block with id still naming that view, and reaching
        // the return means all six were found. For example, if only til_current_email is missing,
        // the button, progress and confirm lookups succeed and the message names
        // til_current_email.
        missingId: {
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
            // The root must be a CoordinatorLayout or the cast fails. The fields are passed as
            // current, new, confirm, which differs from the lookup order.
            return new UserProfileBinding((CoordinatorLayout) rootView, toolbar, buttonSaveChanges, progressIndicator,
                    tilCurrentEmail, tilNewEmail, tilConfirmNewEmail, false);
        }
        // getResourceName gives the package-qualified name of the missing id for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
