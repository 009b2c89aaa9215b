/*
 * Toggles a password field between masked and plain text when the end icon of its input layout is
 * tapped (case 14), keeps the cursor where it was and then refreshes the icon; the case id given
 * at construction picks the branch, and any other id does nothing.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

// Library-internal cases moved out of ClickListener (case 14: Material TextInputLayout's password toggle end icon,
// PasswordToggleDelegate): no app code creates them; left out of the build, see README
public final class ClickListenerLibraryCases implements View.OnClickListener {
    public final int caseId;

    public final Object target;

    public ClickListenerLibraryCases(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (caseId) {
            case 14: {
                PasswordToggleDelegate context = (PasswordToggleDelegate) target;

                EditText editText = context.editText;
                if (editText != null) {
                    // The selection end is read before the transformation method changes, since
                    // that change can move the cursor, and it is restored afterwards;
                    // getSelectionEnd gives -1 when there is no selection, and the check below
                    // skips restoring it.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = context.editText;
                    boolean z = editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    EditText editText3 = context.editText;
                    if (z) {
                        editText3.setTransformationMethod(null);
                    } else {
                        editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        context.editText.setSelection(selectionEnd);
                    }
                    // Runs only after the new method is set, so the icon matches the masked or
                    // plain state.
                    context.refreshIconState();
                }

            }
            break;


        }
    }
}
