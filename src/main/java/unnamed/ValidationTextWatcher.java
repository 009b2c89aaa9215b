/*
 * When a register form field is edited, afterTextChanged removes this watcher's error from the
 * fragment's view model errors. Only if the error was there does it reapply the field's input
 * state through ImageCompressor.applyInputState with the stored icon flag. The other two callbacks
 * do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momologin.register.RegisterFragment;

/**
 * A field of the register form that is edited drops its failed check and goes back to its normal
 * style.
 */
public final class ValidationTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;
    public final ValidationError error;
    public final TextInputLayout layout;
    public final boolean showIcon;

    public ValidationTextWatcher(RegisterFragment fragment, ValidationError error, TextInputLayout layout, boolean showIcon) {
        this.fragment = fragment;
        this.error = error;
        this.layout = layout;
        this.showIcon = showIcon;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // remove returns false once the error is gone, so the state is reapplied on the first edit
        // after a failed check, not on every keystroke.
        if (this.fragment.getViewModel().errors.remove(this.error)) {
            ImageCompressor.applyInputState(this.fragment.requireContext(), this.layout, this.showIcon);
        }
    }
}
