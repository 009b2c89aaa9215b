/*
 * Supplies, from the fragment's hosting activity, one of three view-model objects chosen by kind:
 * 0 the store, 1 the default creation extras, anything else the default factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.addfirstwatch.ui.fragments.ConfigureOtherSimFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ConfigureOtherSimFragment fragment;

    public FragmentStoreSupplier(ConfigureOtherSimFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // requireActivity throws when the fragment is not attached, so invoke must run while it
        // has an activity.
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
