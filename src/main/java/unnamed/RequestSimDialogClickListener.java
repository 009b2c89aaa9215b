/*
 * Dialog button handler whose actionType picks the outcome. Type 0 dismisses the dialog, sets the
 * view model's pending state to false and closes the form fragment. Any other type dismisses the
 * dialog and then clicks the form's submit button.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RequestSimDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final RequestSimFormFragment fragment;

    public RequestSimDialogClickListener(RequestSimFormFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (actionType) {
            case 0: {
                // The dialog is dismissed first in both branches, before the fragment is acted on.
                dialogInterface.dismiss();

                RequestSimFormFragment fragment = this.fragment;
                fragment.getViewModel().pendingState.setValue(Boolean.FALSE);
                fragment.dismiss();
                break;
            }

            default: {
                dialogInterface.dismiss();

                RequestSimFormBinding binding = this.fragment.binding;
                // When the binding is null, the Kotlin uninitialized-property exception naming
                // binding is thrown and no click happens.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    // performClick runs the submit button's own click listener, so submission
                    // follows the same path as a user tap.
                    binding.submitButton.performClick();
                }
                break;
            }
        }
    }
}
