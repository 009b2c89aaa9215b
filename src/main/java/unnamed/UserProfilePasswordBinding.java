/*
 * Binds the profile password layout on top of PasswordProfileBinding. bind looks up six required
 * views by id and throws with the resource name of the first one missing. inflate inflates
 * user_profile_password and defers to bind. The constructor passes the three fields to the
 * superclass in current, new, confirm order and also keeps them under its own til names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

/**
 * The binding of the profile's password form (user_profile_password). Its handlers read the same
 * binding as PasswordProfileBinding and UserProfileBinding, under their field names.
 */
public final class UserProfilePasswordBinding extends PasswordProfileBinding {
    public final TextInputLayout tilConfirmNewPassword;

    public final TextInputLayout tilCurrentPassword;

    public final TextInputLayout tilNewPassword;

    public UserProfilePasswordBinding(CoordinatorLayout rootView, MaterialButton buttonSaveChanges,
            CircularProgressIndicator progressIndicator, TextInputLayout tilConfirmNewPassword,
            TextInputLayout tilCurrentPassword, TextInputLayout tilNewPassword, Toolbar toolbar) {
        // The parameters arrive as confirm, current, new, but the superclass takes current, new,
        // confirm. Passing them in parameter order would put the wrong field behind each
        // superclass name.
        super(rootView, toolbar, buttonSaveChanges, progressIndicator, tilCurrentPassword, tilNewPassword, tilConfirmNewPassword);
        this.tilConfirmNewPassword = tilConfirmNewPassword;
        this.tilCurrentPassword = tilCurrentPassword;
        this.tilNewPassword = tilNewPassword;
    }

    public static UserProfilePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent by hand, so a null parent works only with attachToParent
        // false.
        View root = inflater.inflate(R.layout.user_profile_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserProfilePasswordBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // The lookups run as button, progress, confirm, current, new, toolbar. For example, a
        // layout lacking both til_new_password and toolbar reports til_new_password, because it is
        // checked first.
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
            id = R.id.til_confirm_new_password;
            TextInputLayout tilConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmNewPassword == null) {
                break missingId;
            }
            id = R.id.til_current_password;
            TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrentPassword == null) {
                break missingId;
            }
            id = R.id.til_new_password;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout. The arguments follow this class's constructor
            // order, with confirm before current and new.
            return new UserProfilePasswordBinding((CoordinatorLayout) rootView, buttonSaveChanges, progressIndicator,
                    tilConfirmNewPassword, tilCurrentPassword, tilNewPassword, toolbar);
        }
        // The thrown message carries the package-qualified resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
