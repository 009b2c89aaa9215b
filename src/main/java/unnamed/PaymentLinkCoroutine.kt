/*
 * Fetches a URL for a subscription, either the pending-payment link or the management-portal
 * session, and publishes progress through a Resource state. The state goes to LOADING first, then
 * to LOAD_SUCCESS carrying the URL or to LOAD_ERROR carrying the exception message. Failures are
 * logged and recorded in Crashlytics, and both outcomes are reported to the view model's tracking
 * method.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.sim.model.Subscription
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.PaymentLinkCoroutine(viewModel: PlanViewModel, subscription: Subscription) {
    val state = viewModel.manageState
    Timber.d("Getting pending payment URL")
    runCatching {
        // LOADING is posted inside runCatching, before the repository call suspends, so observers
        // see it while the request is in flight.
        state.setValue(Resource(ContactActionState.LOADING, null, null))
        val map = viewModel.subscriptionRepository.getPendingPaymentUrl(subscription)
        val urlValue: Any?
        if (map != null) urlValue = map["url"] else urlValue = null
        (urlValue as? String) ?: error("Pending payment URL missing")
    }.onSuccess { url ->
        state.setValue(Resource(ContactActionState.LOAD_SUCCESS, url, null))
        Timber.d("Obtained pending payment URL")
        viewModel.trackPendingPaymentResult("success", subscription, null)
    }.onFailure { t ->
        state.setValue(Resource(ContactActionState.LOAD_ERROR, t.message, null))
        val noArgs = arrayOf<Any?>()
        Timber.v(null, *noArgs)
        val reporter = FirebaseCrashlytics.getInstance()
        reporter.log("Failed to get pending payment URL")
        reporter.recordException(t)
        // Only the exception's simple class name is tracked, for example IllegalStateException
        // when the URL is missing.
        viewModel.trackPendingPaymentResult("error", subscription, t::class.simpleName)
    }
}

suspend fun CoroutineScope.PortalSessionCoroutine(
    viewModel: PlanViewModel,
    subscription: Subscription
) {
    // Follows the same steps as PaymentLinkCoroutine, but writes to pendingState and calls
    // getManagementPortal and trackPortalResult.
    val state = viewModel.pendingState
    Timber.d("Getting management portal session")
    runCatching {
        state.setValue(Resource(ContactActionState.LOADING, null, null))
        val map = viewModel.subscriptionRepository.getManagementPortal(subscription)
        val urlValue: Any?
        if (map != null) urlValue = map["url"] else urlValue = null
        (urlValue as? String) ?: error("Portal session URL missing")
    }.onSuccess { url ->
        state.setValue(Resource(ContactActionState.LOAD_SUCCESS, url, null))
        Timber.d("Obtained management portal URL")
        viewModel.trackPortalResult("success", subscription, null)
    }.onFailure { t ->
        state.setValue(Resource(ContactActionState.LOAD_ERROR, t.message, null))
        val noArgs = arrayOf<Any?>()
        Timber.v(null, *noArgs)
        val reporter = FirebaseCrashlytics.getInstance()
        reporter.log("Failed to get management portal session")
        reporter.recordException(t)
        viewModel.trackPortalResult("error", subscription, t::class.simpleName)
    }
}
