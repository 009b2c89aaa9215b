/*
 * Abstract data binding that exposes the views of the admin contact form: input layouts for first
 * name, last name, phone and e-mail, a country code picker and an error banner view. The
 * constructor only stores the views it is given.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Data binding of linkwatch_cardview_admin_data, the admin's contact form of the link-watch flow;
 * the class that binds it is LinkwatchCardviewAdminDataBinding.
 */
public abstract class AdminDataBinding extends ViewDataBinding {
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final CountryCodePicker countryCodePicker;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    public final View errorBanner;

    public AdminDataBinding(View root, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
            CountryCodePicker countryCodePicker, TextInputLayout phoneLayout, TextInputLayout emailLayout,
            View errorBanner) {
        // The call passes no binding component and a local field count of zero to ViewDataBinding,
        // so this binding tracks no observable fields of its own.
        super(null, root, 0);
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.countryCodePicker = countryCodePicker;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.errorBanner = errorBanner;
    }
}
