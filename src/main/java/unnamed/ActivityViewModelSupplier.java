/*
 * Lazily fetches parts of the host activity's view-model machinery for a fragment. The case index
 * chosen at construction makes invoke return the activity's ViewModelStore (0), its default
 * creation extras (1) or its default factory. Every call goes through requireActivity, so it must
 * run while the fragment is attached.
 */
package unnamed;

import com.obvivel.momo.sim.ui.fragments.payment.ApioConfirmSubscriptionFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final int caseIndex;
    public final ApioConfirmSubscriptionFragment fragment;

    public ActivityViewModelSupplier(ApioConfirmSubscriptionFragment apioConfirmSubscriptionFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.fragment = apioConfirmSubscriptionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Any index other than 0 or 1 lands here, so 2 and above all yield the factory.
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
