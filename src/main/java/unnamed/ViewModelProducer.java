package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's view model lazy: 0 the factory, 1 the store, 2 the creation
 * extras.
 */
public final class ViewModelProducer implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.activity.getDefaultViewModelProviderFactory();
        } else if (this.kind == 1) {
            return this.activity.getViewModelStore();
        } else {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
