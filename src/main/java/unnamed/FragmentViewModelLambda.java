/*
 * Supplies the pieces for a ViewModel scoped to the fragment's host activity. Kind 0 yields the
 * activity's ViewModelStore, 1 its default creation extras, and any other value its default
 * factory. Each call goes through requireActivity, which throws IllegalStateException when the
 * fragment is not attached.
 */
package unnamed;

import com.obvivel.momo.sim.ui.fragments.payment.ApioUserCardsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final ApioUserCardsFragment fragment;
    public final int kind;

    public FragmentViewModelLambda(ApioUserCardsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = kind;
        ApioUserCardsFragment frag = fragment;
        switch (type) {
            case 0:
                return frag.requireActivity().getViewModelStore();
            case 1:
                return frag.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return frag.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
