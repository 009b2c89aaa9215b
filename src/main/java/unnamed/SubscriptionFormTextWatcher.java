/*
 * Watches the text fields of the subscription form, one instance per field selected by fieldIndex:
 * 0 document number, 1 email, 2 first name, 3 last name, 4 phone, any other value postal code. On
 * every change it hides the error shown on that field's input layout, so a validation message
 * disappears as soon as the user edits the field. For the email field only, it also rewrites the
 * text in lower case after each change. Every access goes through the fragment's binding, which
 * must be set before any text changes or an uninitialized-property exception is thrown.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.sim.ui.fragments.forms.SubscriptionFormFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionFormTextWatcher implements TextWatcher {
    /**
     * Decides both which layout's error is cleared and whether the lower-casing in
     * afterTextChanged runs; only index 1 lower-cases.
     */
    public final int fieldIndex;
    public final SubscriptionFormFragment fragment;

    public SubscriptionFormTextWatcher(SubscriptionFormFragment subscriptionFormFragment, int i) {
        this.fieldIndex = i;
        this.fragment = subscriptionFormFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.fieldIndex) {
            case 1:
                // Forces the field's text to lower case, keeping the cursor at the end.
                String text = editable.toString();
                // Locale.ROOT keeps the conversion independent of the device language, so the same
                // input always gives the same result.
                String lowerCase = text.toLowerCase(Locale.ROOT);
                // The equality check also ends the loop that setText starts: if this watcher is on
                // the email field, setText calls afterTextChanged again, and on that pass the text
                // is already lower case so the method returns. Example: typing "AbC" leads to one
                // rewrite to "abc" and then a pass that does nothing.
                if (!text.equals(lowerCase)) {
                    String lowerCase2 = text.toLowerCase(Locale.ROOT);
                    SubscriptionFormFragment subscriptionFormFragment = this.fragment;
                    SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                    if (subscriptionFormBinding != null) {
                        // A layout without an EditText skips the rewrite but still goes on to the
                        // cursor step.
                        EditText editText = subscriptionFormBinding.emailLayout.getEditText();
                        if (editText != null) {
                            editText.setText(lowerCase2);
                        }
                        SubscriptionFormBinding subscriptionFormBinding2 = subscriptionFormFragment.binding;
                        if (subscriptionFormBinding2 != null) {
                            EditText editText2 = subscriptionFormBinding2.emailLayout.getEditText();
                            if (editText2 != null) {
                                SubscriptionFormBinding subscriptionFormBinding3 = subscriptionFormFragment.binding;
                                if (subscriptionFormBinding3 != null) {
                                    EditText editText3 = subscriptionFormBinding3.emailLayout.getEditText();
                                    // Moves the cursor to the end of the rewritten text, so typing
                                    // continues after the last character.
                                    editText2.setSelection(String.valueOf(editText3 != null ? editText3.getText() : null).length());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // With no EditText in the layout there is nowhere to place a cursor,
                            // so the method just returns.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SubscriptionFormFragment subscriptionFormFragment = this.fragment;
        // Clears the error of the edited field's layout.
        switch (this.fieldIndex) {
            case 0: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.documentNumberLayout;
                // Checking first means setErrorEnabled(false) is called only on a layout that
                // currently shows an error.
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
            case 1: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.emailLayout;
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
            case 2: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.firstNameLayout;
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
            case 3: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.lastNameLayout;
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
            case 4: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.phoneLayout;
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
            // Every index other than 0 to 4 is treated as the postal code field.
            default: {
                SubscriptionFormBinding subscriptionFormBinding = subscriptionFormFragment.binding;
                if (subscriptionFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = subscriptionFormBinding.postalCodeLayout;
                if (layout.isErrorEnabled()) {
                    layout.setErrorEnabled(false);
                }
                return;
            }
        }
    }
}
