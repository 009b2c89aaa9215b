package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The default branch of MultiPurposeHelper.onChange, moved out: the two-way binding of a screen's input field
 * (ScreenBinding with a FieldState), written for another version of a screen whose binding is missing; no binding
 * in the tree creates it (the app's bindings create kinds 15 and 16). Left out of the build, see README.
 */
public final class MultiPurposeHelperOtherVersionCases implements InverseBindingListener {
    public final int kind;
    public Object data;

    public MultiPurposeHelperOtherVersionCases(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onChange() {
        switch (this.kind) {
            default:
                ScreenBinding screenBinding  = (ScreenBinding) this.data;
                String screenText  = TextViewBindingAdapter.getTextString(screenBinding.inputField);
                FieldState fieldState  = screenBinding.fieldState;
                if (!(fieldState == null || fieldState.inputValue == null)) {
                    fieldState.inputValue.set(screenText);
                    return;
                }
                return;
        }
    }
}
