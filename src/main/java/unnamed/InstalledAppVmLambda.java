package unnamed;

import com.obvivel.momo.installedapp.ui.fragment.InstalledAppDetailFragment;

public final class InstalledAppVmLambda extends LambdaBase implements NoArgFunction {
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
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
