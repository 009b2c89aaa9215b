package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A step of the new subscription as a task for launch; kind 2 (the payment error screen's retry)
 * clears the failed attempt: the activation state and the card chosen.
 */
class SubscriptionTask(
    private val viewModel: SimSubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            viewModel.activationState.postValue(SubscriptionResult.DEFAULT)
            viewModel.selectedPaymentMethod.postValue(null)
        }
    }
}
