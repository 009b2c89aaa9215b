/*
 * Lazily supplies one of three view-model pieces from an activity, chosen by the kind fixed at
 * construction: 0 gives the default provider factory, 1 the view-model store, and any other value
 * the default creation extras.
 */
package unnamed;

import com.obvivel.momo.installedapp.InstalledAppActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelAccessor2 implements Function0 {
    public final InstalledAppActivity activity;
    public final int kind;

    public ActivityViewModelAccessor2(InstalledAppActivity installedAppActivity, int i) {
        this.kind = i;
        this.activity = installedAppActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InstalledAppActivity installedAppActivity = this.activity;
        switch (i) {
            case 0:
                return installedAppActivity.getDefaultViewModelProviderFactory();
            case 1:
                return installedAppActivity.getViewModelStore();
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
                return installedAppActivity.getDefaultViewModelCreationExtras();
        }
    }
}
