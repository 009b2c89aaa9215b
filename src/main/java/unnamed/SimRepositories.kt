package unnamed

import androidx.lifecycle.LiveData
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/*
 * The members that the SIM view models call on the repositories the component hands them
 * (ImageCompressor kind 13: wearers; FeatureExtractor kind 12: subscriptions and cloud calls;
 * ErrorMapper kind 12: plans, subscriber details and discounts; FeedbackRepositoryHolder: SIM
 * activation). They read and write the Parse store.
 */

/** The outcome of asking the server for a subscription's payment or portal link. */
enum class ResultState { SUCCESS, ERROR, OUTDATED }

/** A [ResultState] as the callers read it. */
class LinkResult(@JvmField val resultState: ResultState)

/** The value a LiveData holds now, read as a finished result. */
class LiveDataValue<T>(private val value: T?) {
    fun successOrNull(): T? = value
}

fun <T> LiveData<T>.toFuture(): LiveDataValue<T> = LiveDataValue(value)

/** A copy of the result with another status (named state) and optionally other data. */
fun <T> LoadResult<T>.copy(state: OperationState, data: T? = this.data): LoadResult<T> = LoadResult(state, data, error)

/** The wearers of the user, or null without a user. */
suspend fun ImageCompressor.fetchWearers(user: ParseUser?): List<Wearer>? =
    if (user == null) null else withContext(Dispatchers.IO) { WearerRepository.getWearers(user) }

/** The subscriptions of the current user's wearers, newest first. */
suspend fun FeatureExtractor.retrieveSubscritpions(loadOnlyRemote: Boolean): List<Subscription> =
    withContext(Dispatchers.IO) {
        val user = ParseUser.getCurrentUser() ?: return@withContext emptyList()
        FeatureExtractor.getSubscriptionsForWearers(WearerRepository.getWearers(user)).filterIsInstance<Subscription>()
    }

/** The store is in process, so the server is always reachable. */
fun FeatureExtractor.isConnected(): Boolean = true

/** Reads the subscription's status again from the server. */
suspend fun FeatureExtractor.verifySubscriptionStatus(subscription: Subscription) {
    withContext(Dispatchers.IO) {
        try {
            subscription.fetch<Subscription>()
        } catch (e: Exception) {
            Timber.e(e, "Failed to verify subscription status")
        }
    }
}

/**
 * Asks for the link the subscription needs: the pending payment page while its payment is pending,
 * else the management portal; the link found is kept on the subscription.
 */
suspend fun FeatureExtractor.getPaymentLink(subscription: Subscription): LinkResult {
    val result = if (subscription.isPending) getPendingPaymentUrl(subscription) else getManagementPortal(subscription)
    val url = result?.get("url") as? String ?: return LinkResult(ResultState.ERROR)
    if (subscription.isPending) subscription.paymentLink = url else subscription.portalLink = url
    return LinkResult(ResultState.SUCCESS)
}

/** The plans of the SIM's operator and payment provider. */
suspend fun ErrorMapper.fetchPlans(mnoProvider: com.obvivel.momo.sim.model.MnoProvider, paymentProviderName: String, isQABilling: Boolean): List<SubscriptionPlan> =
    withContext(Dispatchers.IO) { getPlans(mnoProvider, paymentProviderName, isQABilling) }

/** The signed-in user; fails when nobody is signed in. */
fun ErrorMapper.currentUser(): ParseUser = ParseUser.getCurrentUser() ?: throw IllegalStateException("No user signed in")

/** The user's subscriber details for a country, or null when not given yet. */
suspend fun ErrorMapper.getSubscriptionUserInfo(user: ParseUser?, countryCode: String): SubscriptionsUserInfo? =
    if (user == null) null else withContext(Dispatchers.IO) {
        ParseQuery.getQuery(SubscriptionsUserInfo::class.java)
            .whereEqualTo("user", user)
            .whereEqualTo("country", countryCode)
            .suspendFind()
            .firstOrNull()
    }

/** The SIM discount campaign on offer, or null. */
suspend fun ErrorMapper.getSimDiscountCampaign(): SimDiscountCampaign? =
    withContext(Dispatchers.IO) {
        try {
            ParseQuery.getQuery(SimDiscountCampaign::class.java).include("mnoProvider").suspendFind().firstOrNull()
        } catch (e: Exception) {
            Timber.e(e, "Failed to get SIM discount campaign")
            null
        }
    }

/**
 * Activates the SIM of a subscription (cloud function activateSimCard): the subscription comes
 * back active with or without a phone number, or the activation fails.
 */
suspend fun FeedbackRepositoryHolder.activateSim(sim: Sim?, subscription: Subscription?): SubscriptionResult {
    if (sim == null || subscription == null) return SubscriptionResult.SUBSCRIPTION_ERROR
    return try {
        val activated = FeatureExtractor(12).activateSubscription(
            subscription.watch, sim.iccId, subscription.plan.objectId, subscription.subscriber.objectId
        ) ?: return SubscriptionResult.SUBSCRIPTION_ERROR
        if (activated.msisdn.isNullOrBlank()) SubscriptionResult.SUBSCRIPTION_SUCCESS_NO_PHONE else SubscriptionResult.SUBSCRIPTION_SUCCESS
    } catch (e: Exception) {
        Timber.e(e, "SIM activation failed")
        SubscriptionResult.SUBSCRIPTION_ERROR
    }
}

/** Reads a key of a cloud function's map answer, whose key type is not declared. */
@Suppress("UNCHECKED_CAST")
operator fun Map<*, *>.get(key: String): Any? = (this as Map<Any?, Any?>)[key]

/** The SIM found by the link-SIM lookup, as that screen reads it. */
val Sim?.simInfo: Sim
    get() = requireNotNull(this) { "No SIM found" }
