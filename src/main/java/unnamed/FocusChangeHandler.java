/*
 * Focus listener whose type picks the behaviour. Type 1 hides the soft keyboard once no field in a
 * group of EditText fields holds focus. Type 3 asks for a phone number hint the first time a
 * MissingDataFragment field gains focus while no phone is set. Any other type does nothing.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvivel.momologin.missingdata.MissingDataFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public FocusChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                EditText[] fields = (EditText[]) target;
                // The fields are checked after the focus change, so moving between fields of the
                // group keeps the keyboard open. It is hidden only when focus has left every
                // field.
                for (EditText field : fields) {
                    if (field.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 3:
                MissingDataFragment fragment = (MissingDataFragment) target;
                if (hasFocus && !fragment.getUserDataLoaded()) {
                    CharSequence existingPhone = (CharSequence) fragment.getViewModel().getPhone().getValue();
                    if (existingPhone == null || StringsKt.isBlank(existingPhone)) {
                        // The flag is set before the request, so later focus events skip the hint.
                        fragment.setUserDataLoaded(true);
                        Dispatcher2 hintHelper = fragment.phoneFormatter;
                        if (hintHelper == null) {
                            // phoneFormatter must be initialised before this field can gain focus;
                            // otherwise this line throws.
                            Intrinsics.throwUninitializedPropertyAccessException("phoneFormatter");
                            throw null;
                        }
                        hintHelper.requestPhoneNumberHint(fragment.getResultLauncher(), new DispatchTask3(fragment, 12));
                    }
                }
                return;
        }
    }
}
