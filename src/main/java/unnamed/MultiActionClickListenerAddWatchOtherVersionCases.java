package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.addfirstwatch.ui.fragments.ChooseMobileNetworkOperatorFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;

/**
 * Case 7 of MultiActionClickListener, written for another version of the add-watch operator
 * choice: a ChooseMobileNetworkOperatorFragment whose view model (named ChatViewModel here) removed
 * the chosen operator with RemoveOperatorJob, tracked the choice with trackSimChoice and went on
 * through a static navigateToConfigureOtherSim. The current ChooseMobileNetworkOperatorFragment
 * handles its "SIM not in the list" button itself; ChatViewModel (as this view model) and
 * RemoveOperatorJob are missing and nothing creates this case. Left out of the build, see README.
 */
public final class MultiActionClickListenerAddWatchOtherVersionCases {
    public Object target;

    public final void onClick(android.view.View view) {
        switch (7) {
            case 7: {
                ChooseMobileNetworkOperatorFragment chooseMobileNetworkOperatorFragment = (ChooseMobileNetworkOperatorFragment) this.target;
                ChatViewModel viewModel5 = chooseMobileNetworkOperatorFragment.getViewModel();
                Timber.Forest logger11 = Timber.Forest;
                Object[] objArr9 = new Object[0];
                logger11.getClass();
                Timber.w((String) null, objArr9);
                FirebaseCrashlytics.getInstance().log("Removing selected mobile network operator");
                // The removal is only launched; tracking and navigation follow right away without
                // waiting for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), viewModel5.scope, CoroutineStart.DEFAULT, new RemoveOperatorJob(viewModel5, null, 0));
                ChatViewModel.trackSimChoice$default(chooseMobileNetworkOperatorFragment.getViewModel(), "other_sim", null, 6);
                ChooseMobileNetworkOperatorFragment.navigateToConfigureOtherSim(chooseMobileNetworkOperatorFragment);
                return;
            }
        }
    }
}
