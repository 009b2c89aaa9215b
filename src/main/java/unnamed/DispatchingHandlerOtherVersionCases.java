package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

/**
 * The default branch of DispatchingHandler.onChange, moved out: the two-way binding of a phone-input form's name
 * field (PhoneInputBinding with a PhoneInputState), written for another version of the sign-up screens whose
 * binding is missing; no binding in the tree creates it (the app's bindings create kinds 14 and 15). Left out of the
 * build, see README.
 */
public final class DispatchingHandlerOtherVersionCases implements InverseBindingListener {
    public final int kind;
    public final Object delegate;

    public DispatchingHandlerOtherVersionCases(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onChange() {
        switch (this.kind) {
            default:
                PhoneInputBinding baseFragment = (PhoneInputBinding) this.delegate;
                String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(baseFragment.textInput);
                PhoneInputState phoneInputState = baseFragment.state;
                if (phoneInputState != null) {
                    MutableLiveData mutableState3 = phoneInputState.nameField;
                    if (mutableState3 != null) {
                        mutableState3.setValue(name);
                        break;
                    }
                }
                break;
        }
    }
}
