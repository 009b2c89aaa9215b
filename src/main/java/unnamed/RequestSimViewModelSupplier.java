/*
 * Lazily supplies activity-level objects for the SIM request form fragment. Kind 0 returns the
 * host activity's ViewModelStore, kind 1 its default CreationExtras, and any other value its
 * default ViewModelProvider.Factory.
 */
package unnamed;

import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSimViewModelSupplier extends Lambda implements Function0 {

    public final RequestSimFormFragment receiver;
    public final int kind;

    public RequestSimViewModelSupplier(RequestSimFormFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws when the fragment is detached, so this must run only
                // after attachment.
                return ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getViewModelStore();
            case 1:
                return ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getDefaultViewModelCreationExtras();
            default:
                return ((androidx.fragment.app.Fragment) this.receiver).requireActivity().getDefaultViewModelProviderFactory();
        }
    }

}
