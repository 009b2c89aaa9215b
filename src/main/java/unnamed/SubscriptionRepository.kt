/*
 * Forwards each SIM subscription operation to one FeatureExtractor instance and returns its result
 * unchanged. The repository adds no logic of its own, so each call behaves exactly like the
 * matching member of that instance.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionsUserInfo

/**
 * The SIM subscription repository that the component hands on; the cloud calls themselves are
 * FeatureExtractor's kind-12 members.
 */
class SubscriptionRepository {
    /**
     * Created once per repository and shared by all five forwarding calls.
     */
    private val remote = FeatureExtractor(12)

    suspend fun createApioAuthBypass(subscriberId: String) = remote.createApioAuthBypass(subscriberId)
    suspend fun getApioUserCards(userInfo: SubscriptionsUserInfo) = remote.getApioUserCards(userInfo)
    suspend fun getPendingPaymentUrl(subscription: Subscription) = remote.getPendingPaymentUrl(subscription)
    suspend fun getManagementPortal(subscription: Subscription) = remote.getManagementPortal(subscription)
    suspend fun activateSubscription(wearer: Wearer, iccId: String, planId: String, userId: String) =
        remote.activateSubscription(wearer, iccId, planId, userId)
}
