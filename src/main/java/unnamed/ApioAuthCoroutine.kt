package unnamed

import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import kotlinx.coroutines.launch

fun SimSubscriptionViewModel.createApioAuthBypass(subscription: SubscriptionsUserInfo) {
    viewModelScope.launch {
        runCatching {
            // LOADING is set inside runCatching, so observers see it before the repository call,
            // and anything thrown below ends in LOAD_ERROR.
            pendingAction.value = Resource(LoadStatus.LOADING, null, null)

            CrashReporter.get().log("Creating Apio auth bypass")
            LoggerHolder.logger.logWarning()

            // The subscription's objectId is sent as the user id.
            val userId = subscription.objectId

            val urlResult = subscriptionRepository.createApioAuthBypass(userId)

            // The response must be a map whose "data" entry is a String map that holds its own
            // "data" key. Any other shape or a missing key throws and is reported as a failure.
            LoggerHolder.logger.logWarning()

            ((urlResult as HashMap<Any?, Any>)["data"] as HashMap<String, String>)["data"]!!
        }.onSuccess { result ->
            pendingAction.value = Resource(LoadStatus.LOAD_SUCCESS, result, null)

            logDebug(LoggerHolder.logger, emptyArray<Any?>(), "Successfully created Apio auth bypass URL")
        }.onFailure { t ->
            pendingAction.value = Resource(LoadStatus.LOAD_ERROR, null, null)

            // The Resource error field stays null, so observers get only the LOAD_ERROR status.
            LoggerHolder.logger.logAssert()

            CrashReporter.get().log("Error creating Apio auth bypass")
            CrashReporter.get().recordException(t)
        }
    }
}

fun SimSubscriptionViewModel.getApioUserCards(subscription: SubscriptionsUserInfo) {

    viewModelScope.launch {
        runCatching {
            paymentCardsResult.value = Resource(LoadStatus.LOADING, null, null)

            // Fails early when no user is signed in
            val currentUser = userRepository.currentUser() as ParseUser

            CrashReporter.get().log("Getting Apio cards")
            LoggerHolder.logger.logWarning()

            val apioUserCards = subscriptionRepository.getApioUserCards(subscription)

            LoggerHolder.logger.logWarning()

            apioUserCards
        }.onSuccess { apioUserCards ->
            LoggerHolder.logger.logWarning()

            // The card count goes into the crash breadcrumbs before the list is published.
            CrashReporter.get().log("Successfully fetched ${apioUserCards.size} Apio cards")

            paymentCardsResult.value = Resource(LoadStatus.LOAD_SUCCESS, apioUserCards, null)
        }.onFailure { t ->
            paymentCardsResult.value = Resource(LoadStatus.LOAD_ERROR, null, null)

            LoggerHolder.logger.logAssert()

            CrashReporter.get().log("Error getting Apio user cards")
            CrashReporter.get().recordException(t)
        }
    }
}
