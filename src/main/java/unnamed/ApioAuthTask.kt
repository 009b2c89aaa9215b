package unnamed

import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subscriber's Apio payment steps as a task for launch (the subscriber form starts it, kind 1,
 * once the subscriber's details are known): kind 0 makes the auth bypass URL of the payment page,
 * kind 1 makes it and reads the subscriber's saved cards, so both are at hand for the cards screen
 * and its new-card page.
 */
class ApioAuthCoroutine(
    private val viewModel: SimSubscriptionViewModel,
    private val userInfo: SubscriptionsUserInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createApioAuthBypass(userInfo)
        if (kind != 0) viewModel.getApioUserCards(userInfo)
    }
}
