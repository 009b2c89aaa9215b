package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momologin.missingdata.MissingDataFragment;

/**
 * Kind 0: a field of the missing-data form that is edited drops its failed check and goes back to
 * its normal style, and the error banner is updated.
 */
public final class ErrorTextWatcher implements TextWatcher {
    public final MissingDataFragment fragment;
    public final ValidationError error;
    public final TextInputLayout layout;
    public final boolean showIcon;
    public final int kind;

    public ErrorTextWatcher(MissingDataFragment fragment, ValidationError error, TextInputLayout layout, boolean showIcon, int kind) {
        this.fragment = fragment;
        this.error = error;
        this.layout = layout;
        this.showIcon = showIcon;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.fragment.getViewModel().getErrors().remove(this.error)) {
            ImageCompressor.applyInputState(this.fragment.requireContext(), this.layout, this.showIcon);
            this.fragment.updateErrorBannerVisibility();
        }
    }
}
