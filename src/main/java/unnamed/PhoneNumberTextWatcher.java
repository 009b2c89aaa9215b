/*
 * Validates a phone number field as the user types. After each edit it clears the layout's error.
 * If the text is non-empty and the country code picker rejects the full number, it sets the
 * invalid-phone error from the activity's strings and moves focus to the field. Only
 * afterTextChanged does anything; the other two callbacks return at once. Both values of mode run
 * identical steps.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

public final class PhoneNumberTextWatcher implements TextWatcher {
    public final int mode;
    public final TextInputLayout layout;
    public final CountryCodePicker picker;
    public final WatchContactsActivity activity;

    public PhoneNumberTextWatcher(TextInputLayout layout, CountryCodePicker countryCodePicker, WatchContactsActivity watchContactsActivity, int i) {
        this.mode = i;
        this.layout = layout;
        this.picker = countryCodePicker;
        this.activity = watchContactsActivity;
    }
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                // Clearing first lets a now-valid or emptied entry drop any earlier error.
                this.layout.setErrorEnabled(false);
                // Null or empty text is never flagged, so clearing the field removes the error
                // without showing a new one.
                if (editable != null && editable.length() > 0 && !this.picker.isValidFullNumber()) {
                    this.layout.setError(this.activity.getString(R.string.edittext_error_invalid_phone));
                    // getEditText can return null, so focus is requested only when a field exists.
                    View view = this.layout.getEditText();
                    if (view != null) {
                        view.requestFocus();
                    }
                    return;
                }
                return;
            }
            default: {
                // Same steps as mode 0.
                this.layout.setErrorEnabled(false);
                if (editable != null && editable.length() > 0 && !this.picker.isValidFullNumber()) {
                    this.layout.setError(this.activity.getString(R.string.edittext_error_invalid_phone));
                    View view = this.layout.getEditText();
                    if (view != null) {
                        view.requestFocus();
                    }
                    return;
                }
                return;
            }
        }
    }
}
