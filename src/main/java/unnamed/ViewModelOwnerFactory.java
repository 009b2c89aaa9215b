package unnamed;

import com.obvivel.momo.lingo.ui.LingoProgressActivity;

import kotlin.jvm.functions.Function0;

/**
 * One producer for three lookups of the lingo progress screen's view model: kind 0 is the factory,
 * 1 the store, and any other value the creation extras.
 */
public final class ViewModelOwnerFactory implements Function0 {
    public final LingoProgressActivity activity;
    public final int kind;

    public ViewModelOwnerFactory(LingoProgressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
