package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * The default branch of TypedHolder.onChange, moved out: the two-way binding of an enter-phone screen's field
 * (EnterPhoneBinding with an EnterPhoneViewModel), written for another version of a screen whose binding is
 * missing; no binding in the tree creates it (the app's bindings create types 15 and 16). Left out of the build,
 * see README.
 */
public final class TypedHolderOtherVersionCases implements InverseBindingListener {
    public final int type;
    public final Object target;

    public TypedHolderOtherVersionCases(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChange() {
        switch (type) {
            default:
                final EnterPhoneBinding fragment = (EnterPhoneBinding) target;
                String newInput = TextViewBindingAdapter.getTextString(fragment.phoneField);
                EnterPhoneViewModel enterPhoneViewModel = fragment.viewModel;
                if (enterPhoneViewModel != null) {
                    MutableLiveData field = enterPhoneViewModel.phone;
                    if (field != null) {
                        field.setValue(newInput);
                    }
                }
                break;
        }
    }
}
