/*
 * Zero-argument Kotlin lambda that, each time it is invoked, returns one ViewModel ingredient from
 * the fragment's host activity, chosen by kind: its store, default creation extras or default
 * provider factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.sim.ui.fragments.SubscriptionDispatchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SubscriptionDispatchFragment fragment;

    public FragmentViewModelSupplier(SubscriptionDispatchFragment subscriptionDispatchFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = subscriptionDispatchFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // Kinds 0 and 3 give the store, 1 and 4 the extras, and 2 or any other value the factory,
        // so kind 9 returns the factory.
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
