/*
 * Data binding calls onChange when the bound text changes; the kind given at construction selects
 * the branch, and every kind other than 16 does nothing.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Kind 16: writes the password typed on the register form back to the form's view model.
 */
public final class PasswordWatcher implements InverseBindingListener {
    public final Object target;
    public final int kind;

    public PasswordWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 16: {
                RegisterFormBinding binding = (RegisterFormBinding) this.target;
                RegisterViewModel viewModel = binding.viewModel;
                // With no view model bound yet, the typed text is dropped.
                if (viewModel != null) {
                    // getTextString reads the field's current text as a String.
                    viewModel.password.setValue(TextViewBindingAdapter.getTextString(binding.passwordInput));
                }
                return;
            }
        }
    }
}
