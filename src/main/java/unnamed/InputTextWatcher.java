package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears a field's error as soon as its text changes. Kind 6 is the contact name of the watch
 * contacts dialogs, the only kind used.
 */
public final class InputTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final int kind;

    public InputTextWatcher(TextInputLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.layout.setErrorEnabled(false);
    }
}
