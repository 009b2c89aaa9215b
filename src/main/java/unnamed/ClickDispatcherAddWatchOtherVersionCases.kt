package unnamed

// Kind 6 of ClickDispatcher, with the constructor that built it, written for another version of the
// add-watch operator list: an OperatorListAdapter whose rows handed the tapped operator to a
// ChooseMobileNetworkOperatorFragment with an ioDispatcher view model, ViewModelTask kind 0 and a
// goToNextStep. The current ChooseMobileNetworkOperatorFragment lists the operators with its own
// OperatorAdapter and picks the operator itself; OperatorListAdapter is missing and nothing creates
// this kind; left out of the build, see README
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.addfirstwatch.ui.fragments.ChooseMobileNetworkOperatorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ClickDispatcherAddWatchOtherVersionCases(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    // Builds the kind 6 listener for an operator row. The Int argument is not stored.
    constructor(adapter: OperatorListAdapter, i: Int, operator: MobileNetworkOperator) : this(6, adapter, operator)

    override fun onClick(view: View?) {
        when (kind) {
            6 -> run {
                val adapter = target as OperatorListAdapter
                val operator = payload as MobileNetworkOperator

                val callbacks = adapter.callbacks
                Timber.i(null as String?)
                val frag = callbacks.fragment as ChooseMobileNetworkOperatorFragment
                val vm = frag.viewModel
                operator.objectId
                Timber.i(null as String?)
                val msg = "Setting mobile network operator: ${operator.objectId}"
                FirebaseCrashlytics.getInstance().log(msg)
                // The operator save runs in the background. The SIM option and the step change
                // below are applied at once, without waiting for it.
                vm.viewModelScope.launch(vm.ioDispatcher, block = ViewModelTask(vm, operator, null, 0) as suspend CoroutineScope.() -> Unit)
                // The option is always "other_sim" here. Whether extra activation steps follow
                // comes from the chosen operator.
                AddWatchViewModel.selectSimOption(frag.viewModel, "other_sim", operator.hasExtraActivationSteps, 2)
                ChooseMobileNetworkOperatorFragment.goToNextStep(frag)
            }
        }
    }
}
