/*
 * A Function0 that returns, by type, the host activity's ViewModelStore (0), its default
 * CreationExtras (1) or its default ViewModelProvider.Factory (any other value). These are the
 * three parts a view-model lookup needs, so a lookup built from them gives
 * AddEditFactDialogFragment the same instances as its activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.heymomohistory.ui.dialogs.AddEditFactDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {

    public final int type;

    public final AddEditFactDialogFragment fragment;

    public ViewModelSupplier(final AddEditFactDialogFragment fragment, final int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run only while it is attached.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

}
