package unnamed

import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subscriber's Apio payment steps as a task for launch (the subscriber form starts it once the
 * subscriber's details are known): kind 0 makes the auth bypass URL of the payment page, any other
 * kind reads the subscriber's saved cards.
 */
class ApioAuthCoroutine(
    private val viewModel: SimSubscriptionViewModel,
    private val userInfo: SubscriptionsUserInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.createApioAuthBypass(userInfo) else viewModel.getApioUserCards(userInfo)
    }
}
