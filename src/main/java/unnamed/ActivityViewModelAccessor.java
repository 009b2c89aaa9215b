/*
 * Supplies one of three view-model inputs from the fragment's hosting activity, picked by the
 * variant given at construction: 0 returns the view-model store, 1 the default creation extras,
 * and any other value the default provider factory.
 */
package unnamed;

import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelAccessor extends Lambda implements Function0 {
    public final int variant;
    public final InstalledAppListFragment fragment;

    public ActivityViewModelAccessor(InstalledAppListFragment installedAppListFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = installedAppListFragment;
    }

    @Override
    public final Object invoke() {
        // Each branch calls requireActivity(), so invoke must only run while the fragment is
        // attached to an activity; otherwise that call throws.
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
