/*
 * Supplies one of three view-model pieces from a HeartsActivity each time it is invoked, and the
 * kind code fixed at construction picks which one: 0 gives the default factory, 1 the view-model
 * store, and any other value the default creation extras.
 */
package unnamed;

import com.obvivel.momo.hearts.HeartsActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier3 implements Function0 {
    public final int kind;
    public final HeartsActivity activity;

    public ActivityViewModelSupplier3(HeartsActivity heartsActivity, int i) {
        this.kind = i;
        this.activity = heartsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return this.activity.getDefaultViewModelProviderFactory();
        } else if (i == 1) {
            return this.activity.getViewModelStore();
        } else {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
