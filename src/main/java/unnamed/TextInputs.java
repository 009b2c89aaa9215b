package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The text of a form field. */
public final class TextInputs {
    private TextInputs() {
    }

    /** The text typed in the layout's field, or null when the layout holds no field. */
    public static Editable textOf(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return editText == null ? null : editText.getText();
    }
}
