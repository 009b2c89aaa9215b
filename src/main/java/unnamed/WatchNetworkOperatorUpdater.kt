package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the selected mobile network operator for the current wearer's watch. Launched by
 * ClickListener case 1 (the insert-SIM step), whose two flags say whether the SIM is of an operator
 * not listed and whether it is a SoyMomo SIM.
 */
class WatchNetworkOperatorUpdater(
    private val viewModel: AddWatchViewModel,
    private val operator: MobileNetworkOperator?,
    private val isEnabled: Boolean,
    private val forceUpdate: Boolean
) : suspend (CoroutineScope) -> Unit {
    suspend fun updateOperator() {
        // Any failure is logged and not rethrown to the caller.
        try {
            // With no wearer set, nothing is sent and the call returns quietly.
            val wearer = viewModel.wearerState.value ?: return
            viewModel.setMobileNetworkOperator(
                operator,
                isEnabled,
                forceUpdate
            )
        } catch (e: Throwable) {
            Timber.e(e, "Failed to set watch mobile network operator")
        }
    }


    /** The coroutine's completion is not kept; the work runs when the launch invokes it. */
    constructor(viewModel: AddWatchViewModel, operator: MobileNetworkOperator?, isEnabled: Boolean, forceUpdate: Boolean, completion: Continuation<*>?) :
        this(viewModel, operator, isEnabled, forceUpdate)

    override suspend fun invoke(scope: CoroutineScope) {
        updateOperator()
    }
}
