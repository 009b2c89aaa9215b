/*
 * A no-argument function that reads one view-model ingredient from the fragment's host activity,
 * selected by kind. Kind 0 yields the view-model store, 1 yields the default creation extras, and
 * any other value yields the default view-model provider factory.
 */
package unnamed;

import com.obvivel.momo.installedapp.ui.fragment.InstalledAppDetailFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstalledAppVmLambda extends Lambda implements Function0 {
    public final int kind;
    public final InstalledAppDetailFragment fragment;

    public InstalledAppVmLambda(InstalledAppDetailFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InstalledAppDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // requireActivity throws when the fragment is detached, so this must be invoked
                // only while it is attached.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
