package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Sends the selected mobile network operator for the current wearer's watch.
 */
class WatchNetworkOperatorUpdater(
    private val viewModel: ChatViewModel,
    private val operator: MobileNetworkOperator,
    private val isEnabled: Boolean,
    private val forceUpdate: Boolean
) {
    suspend fun updateOperator() {
        // Any failure is logged and not rethrown to the caller.
        try {
            // With no wearer set, nothing is sent and the call returns quietly.
            val wearer = viewModel.wearerState.value ?: return
            viewModel.chatApi.setMobileNetworkOperator(
                wearer.deviceId,
                operator,
                isEnabled,
                forceUpdate
            )
        } catch (e: Throwable) {
            Timber.e(e, "Failed to set watch mobile network operator")
        }
    }

    /**
     * Runs [block] against [database] in the given [context] and returns its result.
     */
    suspend fun runOnIo(
        context: CoroutineContext,
        database: Database,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: (Any?) -> Any?
    ): Any? {
        // The block runs in the given context, and the caller suspends until it finishes.
        return withContext(context) {
            performQuery(database, readOnly, inTransaction, block)
        }
    }
}
