/*
 * Text watcher for an email profile fragment that clears the error state of one of three text
 * input layouts as soon as that field's text changes. The index given at construction picks the
 * layout: 0 the first, 1 the second, and any other value the third. Only onTextChanged acts. The
 * fragment binding is read on every change, so text changes must not reach this watcher while the
 * binding is unset.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.userprofile.ui.fragment.EmailUserProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final EmailUserProfileFragment fragment;
    /**
     * Fixed for the watcher's life. Any value other than 0 or 1, such as 2 or -1, selects the
     * third layout.
     */
    public final int fieldIndex;

    public ErrorClearingTextWatcher(EmailUserProfileFragment emailUserProfileFragment, int i) {
        this.fieldIndex = i;
        this.fragment = emailUserProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.fieldIndex) {
            case 0:
                Object firstLayoutView;
                UserProfileBinding userProfileBinding = this.fragment.binding;
                // A null binding means the fragment's views are not set up. The Kotlin helper
                // throws UninitializedPropertyAccessException naming "binding", so the throw null
                // line after it is never reached.
                if (userProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    firstLayoutView = userProfileBinding.firstInputLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) firstLayoutView;
                    // The check skips the call when no error is showing. Turning error mode off
                    // removes the layout's error text.
                    if (textInputLayout.isErrorEnabled()) {
                        textInputLayout.setErrorEnabled(false);
                        return;
                    }
                    return;
                }
            case 1:
                Object secondLayoutView;
                UserProfileBinding userProfileBinding2 = this.fragment.binding;
                if (userProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    secondLayoutView = userProfileBinding2.secondInputLayout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) secondLayoutView;
                    if (textInputLayout2.isErrorEnabled()) {
                        textInputLayout2.setErrorEnabled(false);
                        return;
                    }
                    return;
                }
            // This branch handles index 2 and every other value not matched above.
            default:
                Object thirdLayoutView;
                UserProfileBinding userProfileBinding3 = this.fragment.binding;
                if (userProfileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    thirdLayoutView = userProfileBinding3.thirdInputLayout;
                    TextInputLayout textInputLayout3 = (TextInputLayout) thirdLayoutView;
                    if (textInputLayout3.isErrorEnabled()) {
                        textInputLayout3.setErrorEnabled(false);
                        return;
                    }
                    return;
                }
        }
    }
}
