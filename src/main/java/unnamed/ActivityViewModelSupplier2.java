/*
 * Lazily supplies one piece of the fragment's activity-scoped ViewModel setup, chosen by selector.
 * Selectors 0 and 3 return the ViewModelStore, 1 and 4 the default creation extras, and 2 or any
 * other value the default factory.
 */
package unnamed;

import com.obvivel.momo.sim.ui.fragments.SubscriptionRestoreFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier2 extends Lambda implements Function0 {
    public final int selector;
    public final SubscriptionRestoreFragment fragment;

    public ActivityViewModelSupplier2(SubscriptionRestoreFragment fragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        SubscriptionRestoreFragment fragment = this.fragment;
        // Each branch calls requireActivity when invoked, so invoking this while the fragment is
        // not attached throws IllegalStateException. The activity is never cached between calls.
        switch (selector) {
            case 0:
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
