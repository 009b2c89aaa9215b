/*
 * Two ViewModel extensions run a subscription-repository call in viewModelScope and publish the
 * outcome as a Resource. Each one sets LOADING first, then LOAD_SUCCESS with the data or
 * LOAD_ERROR with no data. The bypass result goes to pendingAction and the card list goes to
 * paymentCardsResult. Each failure is also logged and recorded in Crashlytics.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

fun SimSubscriptionViewModel.createApioAuthBypass(subscription: SubscriptionsUserInfo) {
    viewModelScope.launch {
        // runCatching sends any exception thrown in this block, from the repository or the casts,
        // to onFailure, so the state ends as LOAD_ERROR instead of staying at LOADING.
        runCatching {
            pendingAction.value = Resource(LoadStatus.LOADING, null, null)

            FirebaseCrashlytics.getInstance().log("Creating Apio auth bypass")
            Timber.w(null as String?)

            val userId = subscription.objectId

            // The result must be a map whose "data" entry is a map of strings, and that inner
            // "data" value becomes the success result; a missing key or another shape throws and
            // ends in LOAD_ERROR.
            val urlResult = subscriptionRepository.createApioAuthBypass(userId)

            Timber.w(null as String?)

            ((urlResult as HashMap<Any?, Any>)["data"] as HashMap<String, String>)["data"]!!
        }.onSuccess { result ->
            pendingAction.value = Resource(LoadStatus.LOAD_SUCCESS, result, null)

            Timber.d("Successfully created Apio auth bypass URL")
        }.onFailure { t ->
            pendingAction.value = Resource(LoadStatus.LOAD_ERROR, null, null)

            Timber.wtf(null as String?)

            FirebaseCrashlytics.getInstance().log("Error creating Apio auth bypass")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}

fun SimSubscriptionViewModel.getApioUserCards(subscription: SubscriptionsUserInfo) {

    viewModelScope.launch {
        runCatching {
            paymentCardsResult.value = Resource(LoadStatus.LOADING, null, null)

            // Fails early when no user is signed in
            val currentUser = userRepository.currentUser() as ParseUser

            FirebaseCrashlytics.getInstance().log("Getting Apio cards")
            Timber.w(null as String?)

            // Only the subscription reaches the repository; the signed-in user read above serves
            // just as a precondition check.
            val apioUserCards = subscriptionRepository.getApioUserCards(subscription)

            Timber.w(null as String?)

            apioUserCards
        }.onSuccess { apioUserCards ->
            Timber.w(null as String?)

            FirebaseCrashlytics.getInstance().log("Successfully fetched ${apioUserCards.size} Apio cards")

            paymentCardsResult.value = Resource(LoadStatus.LOAD_SUCCESS, apioUserCards, null)
        }.onFailure { t ->
            paymentCardsResult.value = Resource(LoadStatus.LOAD_ERROR, null, null)

            Timber.wtf(null as String?)

            FirebaseCrashlytics.getInstance().log("Error getting Apio user cards")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
