/*
 * Lazily supplies one view-model piece from StepsActivity, chosen by kind.
 */
package unnamed;

import com.obvivel.momo.steps.StepsActivity;
import kotlin.jvm.functions.Function0;

public final class StepsStoreProvider implements Function0 {

    public final int kind;

    public final StepsActivity activity;

    public StepsStoreProvider(StepsActivity stepsActivity, int i) {
        this.kind = i;
        this.activity = stepsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StepsActivity stepsActivity = this.activity;
        // kind 0 returns the default factory, 1 the view model store, and any other value the
        // creation extras. Each is read from the activity on every invoke.
        switch (i) {
            case 0:
                return stepsActivity.getDefaultViewModelProviderFactory();
            case 1:
                return stepsActivity.getViewModelStore();
            default:
                return stepsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
