/*
 * A no-argument function that reads one view-model ingredient from the fragment's host activity,
 * chosen by kind. Kind 0 gives the view-model store, 1 gives the default creation extras, and any
 * other value gives the default provider factory.
 */
package unnamed;

import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EndCallViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final EndCallFragment fragment;

    public EndCallViewModelLambda(EndCallFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        EndCallFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is not attached, so invoke must only run
                // after attachment.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
