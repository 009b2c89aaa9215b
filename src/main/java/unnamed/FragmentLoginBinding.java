package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvivel.momo.R;

/**
 * Binding of the e-mail login form. The two inputs are bound both ways to the view model's email
 * and password: invalidateAll() writes the view model's values into them, and each edit is
 * written back to the view model as it is typed.
 */
public final class FragmentLoginBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backButton;

    public final TextInputEditText emailInput;

    public final TextView forgotPassword;

    public final MaterialButton loginButton;

    public final LottieAnimationView momoPortrait;

    public final TextInputEditText passwordInput;

    public final TextView signUp;

    public LoginViewModel viewModel;

    public FragmentLoginBinding(LinearLayout rootView, ImageView backButton, TextInputEditText emailInput, TextView forgotPassword, MaterialButton loginButton, LottieAnimationView momoPortrait, TextInputEditText passwordInput, TextView signUp) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.momoPortrait = momoPortrait;
        this.passwordInput = passwordInput;
        this.signUp = signUp;
        emailInput.addTextChangedListener(new FieldWatcher(this, 0));
        passwordInput.addTextChangedListener(new FieldWatcher(this, 1));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * Writes the view model's current email and password into the inputs. Without a view model
     * both inputs are cleared.
     */
    public void invalidateAll() {
        LoginViewModel loginViewModel = this.viewModel;
        setText(this.emailInput, loginViewModel != null ? loginViewModel.getEmail().getValue() : null);
        setText(this.passwordInput, loginViewModel != null ? loginViewModel.getPassword().getValue() : null);
    }

    /**
     * A text equal to the shown one is not set again, so the cursor stays where it is and the
     * watcher does not write the same value back.
     */
    private static void setText(EditText view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.forgot_password;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }
            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.momo_portrait;
            LottieAnimationView momoPortrait = ViewBindings.findChildViewById(rootView, id);
            if (momoPortrait == null) {
                break missingId;
            }
            id = R.id.password_input;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.sign_up;
            TextView signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }
            return new FragmentLoginBinding((LinearLayout) rootView, backButton, emailInput, forgotPassword, loginButton, momoPortrait, passwordInput, signUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Writes an edited input back to the view model: field 0 is the email, 1 the password. Edits
     * made while no view model is set are not kept.
     */
    static final class FieldWatcher implements TextWatcher {
        private final FragmentLoginBinding binding;
        private final int field;

        FieldWatcher(FragmentLoginBinding binding, int field) {
            this.binding = binding;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LoginViewModel loginViewModel = binding.viewModel;
            if (loginViewModel == null) {
                return;
            }
            MutableLiveData<String> value = field == 0 ? loginViewModel.getEmail() : loginViewModel.getPassword();
            value.setValue(s.toString());
        }
    }
}
