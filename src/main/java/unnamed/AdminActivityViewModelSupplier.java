/*
 * Lazily supplies one of the three objects needed to reach view models scoped to the activity that
 * hosts the admin fragment. Kind 0 yields the activity's ViewModelStore, kind 1 its default
 * CreationExtras, and any other kind its default ViewModelProvider.Factory.
 */
package unnamed;

import com.obvivel.momo.addfirstwatch.ui.fragments.HasAdminFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdminActivityViewModelSupplier extends Lambda implements Function0 {

    public final HasAdminFragment receiver;
    public final int kind;

    public AdminActivityViewModelSupplier(HasAdminFragment fragment, int kind) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.kind = kind;
        this.receiver = fragment;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.kind) {
           case 0:
              // requireActivity throws IllegalStateException when the fragment is not attached, so
              // invoke must only run while it is attached.
              value = ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getViewModelStore();
              break;
           case 1:
              value = ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getDefaultViewModelCreationExtras();
              break;
           default:
              value = ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getDefaultViewModelProviderFactory();
              break;
        }

        return value;
     }

}
