package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The password form's binding under the name that the handler of its save result reads: the
 * current, new and confirmation fields are currentPasswordInput, newPasswordInput and
 * confirmPasswordInput. Its views are found by UserProfilePasswordBinding.
 */
public class PasswordProfileBinding extends UserProfileBinding {
    public final TextInputLayout currentPasswordInput;

    public final TextInputLayout newPasswordInput;

    public final TextInputLayout confirmPasswordInput;

    public PasswordProfileBinding(CoordinatorLayout rootView, Toolbar toolbar, MaterialButton buttonSaveChanges,
            CircularProgressIndicator progressIndicator, TextInputLayout current, TextInputLayout fresh,
            TextInputLayout confirm) {
        super(rootView, toolbar, buttonSaveChanges, progressIndicator, current, fresh, confirm, true);
        this.currentPasswordInput = current;
        this.newPasswordInput = fresh;
        this.confirmPasswordInput = confirm;
    }
}
