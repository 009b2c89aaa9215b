package unnamed;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Helpers the screens are given by kind. Kind 5 styles the fields of the account forms: a field
 * whose check failed is shown in the error style, and back in its normal style once edited.
 */
public final class ImageCompressor {
    public final int kind;

    public ImageCompressor(int kind) {
        this.kind = kind;
    }

    /** Shows the field in the error style; with showIcon false its own end icon stays. */
    public final void applyErrorColor(Context context, TextInputLayout layout, boolean showIcon) {
        layout.setError(" ");
        if (!showIcon) {
            layout.setErrorIconDrawable(null);
        }
    }

    public final void tintLayout(Context context, TextInputLayout layout, boolean showIcon) {
        applyErrorColor(context, layout, showIcon);
    }

    /** Shows the field in its normal style again. */
    public static void applyInputState(Context context, TextInputLayout layout, boolean showIcon) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }
}
