/*
 * Supplies view-model plumbing from the hosting activity of an OtherCompaniesFragment, so view
 * models are shared at activity scope. The kind chosen at construction picks what invoke returns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.linkwatch.ui.fragments.OtherCompaniesFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final OtherCompaniesFragment fragment;

    public FragmentViewModelSource(OtherCompaniesFragment otherCompaniesFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = otherCompaniesFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // Kind 0 returns the activity's ViewModelStore, kind 1 its default creation extras, and
        // any other kind its default factory. requireActivity throws if the fragment is not
        // attached.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
