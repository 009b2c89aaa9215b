package unnamed;

import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;

public final class EndCallViewModelLambda extends LambdaBase implements NoArgFunction {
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
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
