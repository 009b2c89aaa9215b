/*
 * Runs one of several deferred actions chosen by an integer case id, each acting on the payload
 * object stored at construction. invoke() casts the payload to the type its case expects, so
 * whoever creates the task must pair each id with a matching payload. Some cases perform UI side
 * effects and return Unit, while others build and return an adapter, a forwarder or a computed
 * number. Any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import com.google.android.material.snackbar.Snackbar;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.ui.fragments.EnableBluetoothFragment;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;
import com.obvivel.momo.linkwatch.ui.fragments.MainViewFragment;
import com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment;
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChoosePlanFragment;
import com.obvivel.momologin.missingdata.MissingDataFragment;
import com.obvivel.momologin.register.RegisterFragment;

import java.util.List;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.navigation.NavController;

public final class DispatchTask3 implements Function0 {
    /**
     * Picks the branch in invoke(); ids without their own case fall to the default, which runs the
     * payload as a Runnable.
     */
    public final int caseId;
    public final Object payload;

    /**
     * The payload comes first and the id second, the reverse of the field order.
     */
    public DispatchTask3(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {

                int caseId=this.caseId;

                Unit unit=Unit.INSTANCE;
                Object payload = this.payload;


                switch (caseId) {
                    case 4:
                        EnableBluetoothFragment fragment = (EnableBluetoothFragment) payload;

                        Timber.Forest.getClass();
                        Timber.d((String) null);

                        FirebaseCrashlytics.getInstance().log("Watch sync completed successfully");
                        // The flag is set and the result tracked before the UI-thread post, so
                        // code run from that post sees syncCompleted as true.
                        fragment.syncCompleted = true;
                        fragment.getSyncViewModel().trackBluetoothSyncResult("success", null);


                        // requireActivity() throws IllegalStateException if the fragment is
                        // detached, and that exception leaves invoke() through the catch below.
                        fragment.requireActivity().runOnUiThread(new TaggedRunnable(fragment,1));

                         return unit;


                    case 8:
                        InstalledAppListFragment fragment2 = (InstalledAppListFragment) payload;
                     // The dispatcher is bound to the fragment's openInstalledAppDetails method,
                     // and the new adapter receives the dispatcher instead of the fragment itself.
                     FragmentDispatcher dispatcher = new FragmentDispatcher(1, fragment2, InstalledAppListFragment.class, "openInstalledAppDetails", "openInstalledAppDetails(Lcom/obvivel/momo/installedapp/model/InstalledAppListItem;)V", 0, 0);

                     return new InstalledAppListAdapter(dispatcher);


                    case 10:
                        LocationHandler handler = (LocationHandler) payload;
                        return new LocationResultForwarder(handler);


                    case 11:
                        Fragment fragment3 = (MainViewFragment) payload;
                        fragment3.requireActivity().runOnUiThread(new TaggedRunnable(fragment3,16));
                        return unit;

                    case 12:
                        MissingDataFragment fragment4 = (MissingDataFragment) payload;


                        fragment4.showPhoneKeyboard();
                        return unit;



                    case 13:
                        NpsScoreAdapter adapter = (NpsScoreAdapter) payload;
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 2 dp to pixels;
                        // at density 2.75 that gives 5.5, which the cast truncates to 5, returned
                        // boxed as an Integer.
                        return (int) TypedValue.applyDimension(1, 2.0f, adapter.context.getResources().getDisplayMetrics());


                    case 18:
                        // A null selected amount yields 0.0f, so this case always returns a Float
                        // and never null.
                        Float num = (Float) ((NewSubscriptionChoosePlanFragment) payload).getViewModel().selectedAmount.getValue();
                        if (num != null) {
                            return num.floatValue();
                        }
                        return 0.0f;


                    case 21:
                        PlanUpgradeFragment subscriptionFragment = (PlanUpgradeFragment) payload;
                        TypedHolder function = new TypedHolder(subscriptionFragment, 24);
                        return new PlanUpgradeAdapter(function);

                    case 26:
                        RegisterFragment registerFragment = (RegisterFragment) payload;
                        registerFragment.showSoftKeyboard();
                        return unit;

                    default:
                        ((Runnable)payload).run();
                        return unit;



                }
        } catch (Throwable thrown) {
            // The call never returns normally; writing it as a throw only gives the compiler a
            // statement that ends the block.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
