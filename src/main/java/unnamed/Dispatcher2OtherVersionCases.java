package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * The default branch of Dispatcher2.onChange, moved out: the two-way binding of an edit dialog's text
 * (EditDialogBinding with an EditDialogViewModel), written for another version of a screen whose dialog binding
 * is missing; no binding in the tree creates it (the app's bindings create types 15 and 16). Left out of the
 * build, see README.
 */
public final class Dispatcher2OtherVersionCases implements InverseBindingListener {
    public final int type;
    public final Object target;

    public Dispatcher2OtherVersionCases(Object object, int n) {
        this.type = n;
        target = object;
    }

    @Override
    public void onChange() {
        switch (this.type) {
            default: {
                EditDialogBinding dialog = (EditDialogBinding) target;
                String text = TextViewBindingAdapter.getTextString(dialog.editText);
                EditDialogViewModel viewModel = dialog.viewModel;
                if (viewModel != null) {
                    MutableLiveData value = viewModel.value;
                    if (value != null) {
                        value.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
