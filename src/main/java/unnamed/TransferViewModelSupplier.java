/*
 * Supplies, on each invoke, one of three things view-model lookup needs from the activity hosting
 * the transfer fragment: kind 0 the ViewModelStore, 1 the default creation extras, any other value
 * the default factory. Taking them from the activity rather than the fragment scopes the view
 * models to the activity.
 */
package unnamed;

import com.obvivel.momo.sim.ui.fragments.transfer.SubscriptionTransferNewSimFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransferViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SubscriptionTransferNewSimFragment fragment;

    public TransferViewModelSupplier(SubscriptionTransferNewSimFragment subscriptionTransferNewSimFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = subscriptionTransferNewSimFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SubscriptionTransferNewSimFragment subscriptionTransferNewSimFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run only while it is.
                return subscriptionTransferNewSimFragment.requireActivity().getViewModelStore();
            case 1:
                return subscriptionTransferNewSimFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return subscriptionTransferNewSimFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
