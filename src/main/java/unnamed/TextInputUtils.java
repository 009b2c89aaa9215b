package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/** The text of a form field, under the names the profile forms' handlers read it by. */
public final class TextInputUtils {
    private TextInputUtils() {
    }

    public static Editable getText(TextInputLayout layout) {
        return TextInputs.textOf(layout);
    }

    public static Editable getEditable(TextInputLayout layout) {
        return TextInputs.textOf(layout);
    }
}
