package unnamed;

import com.obvivel.momo.dispatch.DispatchActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies DispatchActivity's view model lazily: kind 0 gives the factory, kind 1 the store and
 * any other kind the creation extras.
 */
public final class ViewModelArgProducer implements Function0 {
    public final int kind;
    public final DispatchActivity activity;

    public ViewModelArgProducer(DispatchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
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
