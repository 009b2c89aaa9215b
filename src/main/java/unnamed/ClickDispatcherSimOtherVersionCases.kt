package unnamed

// Kinds 3 and 25 of ClickDispatcher, written for another version of the SIM payment and plan upgrade
// screens: a UserCardAdapter whose saved-card rows launched ViewModelTask kind 19 on an ioDispatcher view
// model and navigated through ApioUserCardsFragment.navigate, and a PlanAdapter with callbacks whose plan
// cards updated PlanUpgradeFragment's viewModel.selectedPlan. The current ApioUserCardsFragment uses
// UserCardsAdapter with ItemSelectionCallback 3, the current PlanAdapter uses TypedHolder 30; nothing
// creates these kinds; left out of the build, see README
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.linkwatch.LinkWatchActivity
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.model.PaymentUserCard
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment
import com.obvivel.momo.sim.ui.fragments.payment.ApioUserCardsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ClickDispatcherSimOtherVersionCases(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> run {
                val adapter = target as UserCardAdapter
                val card = payload as PaymentUserCard

                val callbacks = adapter.callbacks
                Timber.i(null as String?)
                val frag = callbacks.fragment as ApioUserCardsFragment
                frag.viewModel.trackEvent("apio_saved_card")
                val viewModel = frag.viewModel
                // The card-saving task is launched on the IO dispatcher, and navigation below
                // follows immediately, without waiting for it to finish.
                viewModel.viewModelScope.launch(
                    viewModel.ioDispatcher, block = ViewModelTask(viewModel, card, null, 19) as suspend CoroutineScope.() -> Unit
                )
                // LinkWatchActivity reuses the add_sim navigation action. Any other host activity
                // only logs to the crash reporter, and the user stays on this screen.
                when (frag.activity) {
                    is SimActivity -> {
                        Timber.i(null as String?)
                        ApioUserCardsFragment.navigate(frag, R.id.action_add_sim_apioUserCardsFragment_to_apioConfirmSubscriptionFragment)
                    }
                    is AddFirstMomoActivity -> {
                        Timber.i(null as String?)
                        ApioUserCardsFragment.navigate(frag, R.id.action_add_momo_apioUserCardsFragment_to_apioConfirmSubscriptionFragment)
                    }
                    is LinkWatchActivity -> {
                        Timber.i(null as String?)
                        ApioUserCardsFragment.navigate(frag, R.id.action_add_sim_apioUserCardsFragment_to_apioConfirmSubscriptionFragment)
                    }
                    else -> {
                        frag.activity
                        Timber.w(null as String?)
                        val activity = frag.activity
                        val msg = "ApioUserCardsFragment: Unknown activity type: ${activity?.let { it::class.java.simpleName }}"
                        FirebaseCrashlytics.getInstance().log(msg)
                    }
                }
            }
            25 -> run {
                val adapter = target as PlanAdapter
                val item = payload as SubscriptionPlan
                val callbacks = adapter.callbacks
                (callbacks.fragment as PlanUpgradeFragment).viewModel.selectedPlan.update(item)
            }
        }
    }
}
