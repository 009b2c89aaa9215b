package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bound views and callbacks of small screens, by kind. Kind 15 is the login screens' progress
 * dialog, whose layout has only its root. Kinds 13 and 14 write the e-mail and the password typed on
 * the login form's binding (its root) back to the form's view model.
 */
public final class ContactCallback implements InverseBindingListener {
    public final int kind;
    public final Object root;

    public ContactCallback(Object root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 13: {
                LoginFragmentBinding binding = (LoginFragmentBinding) this.root;
                LoginViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(binding.emailInput));
                }
                return;
            }
            case 14: {
                LoginFragmentBinding binding = (LoginFragmentBinding) this.root;
                LoginViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(binding.passwordInput));
                }
                return;
            }
        }
    }
}
