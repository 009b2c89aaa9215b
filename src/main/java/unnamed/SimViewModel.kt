/*
 * Keeps the SIM subscription screens' state in LiveData: the signed-in user, wearers,
 * subscriptions, the selected subscription, results of pending-payment and manage actions, and
 * loading and refreshing flags. loadSubscriptionData fills the user, wearer and subscription
 * states, and updateWearers refetches wearers, posts those with no ACTIVE or PREACTIVATED
 * subscription, then restarts polling. Polling refreshes remote subscriptions in a loop while any
 * subscription is pending, waiting longer as more are pending, and ends itself when none are
 * pending or no wearers or user are found. The tracking methods log flow events whose context
 * comes from createAnalyticsEvent and carries this instance's sessionId.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Subscription
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import timber.log.Timber

/**
 * Every coroutine here is launched in viewModelScope on dispatcher, so it is cancelled when the
 * ViewModel is cleared; only the subscription query in loadSubscriptionData switches to
 * Dispatchers.IO.
 */
class SimViewModel(
    @JvmField val dispatcher: CoroutineContext,
    private val userRepository: FeedbackRepositoryHolder,
    private val wearerRepository: ImageCompressor,
    val subscriptionRepository: FeatureExtractor,
    private val planRepository: ErrorMapper,
    private val analyticsTracker: FirebaseAnalyticsLogger,
) : ViewModel() {

    // LiveData States
    @JvmField val currentUserState = MutableLiveData<ParseUser?>()
    @JvmField val selectedSubscriptionState = MutableLiveData<Subscription?>()
    @JvmField val subscriptionsState = MutableLiveData<List<Subscription>?>()
    @JvmField val wearersState = MutableLiveData<List<Wearer>?>()
    /**
     * Written only by filterWearersWithoutSubscription and read only for the no_sub_wearer_count
     * analytics field, so it stays null until a wearer filter has run.
     */
    private val wearersWithoutSubscriptionState = MutableLiveData<List<Wearer>?>()
    /**
     * selectSubscription resets this and manageState together, then fills only the one that
     * matches the subscription's isPending flag.
     */
    @JvmField val pendingState = MutableLiveData<LoadResult<Any?>>()
    @JvmField val manageState = MutableLiveData<LoadResult<Any?>>()
    /**
     * Both flags start false, so observers see a defined value before any load begins.
     */
    @JvmField val loadingState = MutableLiveData(false)
    @JvmField val refreshingState = MutableLiveData(false)

    // Polling
    @Volatile
    private var polling: Boolean = false
    /**
     * Holds at most one polling coroutine; startPolling cancels the old one before storing a new
     * one, and stopPolling cancels it and clears it.
     */
    private var pollingJob: Job? = null
    @JvmField var userId: String? = null
    /**
     * Starts at 5 and goes back to 5 on each start or stop; the poll loop overwrites it each round
     * from the number of pending subscriptions.
     */
    private var pollIntervalSeconds = 5L
    /**
     * Random for each ViewModel instance and put into every analytics context, so all events from
     * one instance share it.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Cancels the poll job and resets the interval when the ViewModel goes away.
     */
    override fun onCleared() {
        Timber.w(null as String?)
        FirebaseCrashlytics.getInstance().log("SimViewModel cleared")
        stopPolling()
    }

    /**
     * Assigns LiveData through the value setter, which must run on the main thread, so this relies
     * on dispatcher being the main dispatcher.
     */
    fun selectSubscription(subscription: Subscription) {
        viewModelScope.launch(dispatcher) {
            val startTs = System.currentTimeMillis()
            analyticsTracker.logFlowEvent(
                event = "sim_select_subscription_start",
                context = createAnalyticsEvent("portal_entry", subscription)
            )
            // Resetting both states before the suspend call clears data from an earlier selection
            // and gives the non-null values that the !! copies below need.
            pendingState.value = LoadResult(OperationState.DEFAULT)
            manageState.value = LoadResult(OperationState.DEFAULT)

            // Latency in both result events is counted from startTs, which was taken before the
            // start event, so it includes that logging as well as the payment-link call.
            when (subscriptionRepository.getPaymentLink(subscription).resultState) {
                ResultState.SUCCESS -> {
                    analyticsTracker.logFlowEvent(
                        event = "sim_select_subscription_result",
                        context = createAnalyticsEvent("portal_entry", subscription),
                        params = mapOf(
                            "result" to "success",
                            "subscription_id" to subscription.remoteId,
                            "portal_url_available" to !subscription.portalLink.isNullOrBlank(),
                            "payment_link_available" to !subscription.paymentLink.isNullOrBlank(),
                            "latency_ms" to (System.currentTimeMillis() - startTs)
                        )
                    )
                    // On success the state stays DEFAULT and only data is set, so observers can
                    // tell success from LOAD_ERROR by the state alone.
                    if (subscription.isPending) {
                        pendingState.value = pendingState.value!!.copy(data = subscription)
                    } else {
                        manageState.value = manageState.value!!.copy(data = subscription)
                    }
                }
                ResultState.ERROR -> {
                    analyticsTracker.logFlowEvent(
                        event = "sim_select_subscription_result",
                        context = createAnalyticsEvent("portal_entry", subscription),
                        params = mapOf(
                            "result" to "error",
                            "subscription_id" to subscription.remoteId,
                            "error_type" to "payment_link_failed",
                            "portal_url_available" to !subscription.portalLink.isNullOrBlank(),
                            "payment_link_available" to !subscription.paymentLink.isNullOrBlank(),
                            "latency_ms" to (System.currentTimeMillis() - startTs)
                        )
                    )
                    if (subscription.isPending) {
                        pendingState.value = pendingState.value!!.copy(state = OperationState.LOAD_ERROR, data = subscription)
                    } else {
                        manageState.value = manageState.value!!.copy(state = OperationState.LOAD_ERROR, data = subscription)
                    }
                }
                // An OUTDATED result leaves both states at DEFAULT with no data and logs no result
                // event.
                ResultState.OUTDATED -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * The fetched wearer list decides whether to go on and is what gets posted to wearersState,
     * while the filter below runs over the wearers argument.
     */
    fun updateWearers(wearers: List<Wearer>) {
        viewModelScope.launch(dispatcher) {
            // Polling is stopped before the refetch and only restarted at the end, so it stays
            // stopped whenever the early return is taken.
            stopPolling()

            // Start processing data
            loadingState.postValue(true)

            // Update wearers
            val retrievedWearers = wearerRepository.fetchWearers(ParseUser.getCurrentUser()).also { wearersState.postValue(it) }

            // Results
            val subscriptions = subscriptionsState.toFuture().successOrNull()

            // Verify wearers are available
            if (retrievedWearers.isNullOrEmpty() || subscriptions.isNullOrEmpty()) {
                // With no fetched wearers or no subscriptions, wearersWithoutSubscriptionState
                // keeps its previous value and polling is not restarted.
                loadingState.postValue(false)
                return@launch
            }

            // Filter wearers to show without active subscription
            filterWearersWithoutSubscription(wearers, subscriptions.toCollection(ArrayList()))
            // The filter has already posted its list, so loading ends after the new list is
            // queued.
            loadingState.postValue(false)

            // Restart polling data if required
            startPolling()
        }
    }

    /**
     * Compares object ids, preferring the user in currentUserState and falling back to
     * ParseUser.getCurrentUser(); for example current id a and a subscriber pointer with id a give
     * true.
     */
    fun isCurrentUserSubscriber(subscription: Subscription): Boolean {
        val curId = currentUserState.value?.objectId ?: ParseUser.getCurrentUser()?.objectId ?: return false
        val id = subscription.subscriber.getParseUser("user")?.objectId
        // A subscriber with no "user" pointer, or one without an objectId, gives false rather than
        // a match.
        return id?.let { curId == it} ?: false
    }

    /**
     * refreshingState is true around the status check, which only runs when the repository reports
     * a connection.
     */
    fun checkSubscription(subscription: Subscription) {
        viewModelScope.launch(dispatcher) {
            val startTs = System.currentTimeMillis()
            analyticsTracker.logFlowEvent(
                event = "sim_refresh_subscription_status_start",
                context = createAnalyticsEvent("subscription_detail", subscription)
            )
            refreshingState.postValue(true)
            // When there is no connection the check is skipped, yet the result event below still
            // logs "success".
            if (subscriptionRepository.isConnected()) {
                subscriptionRepository.verifySubscriptionStatus(subscription)
            }
            refreshingState.postValue(false)
            // Uses the wearer list size when wearersState is set, even 0 for an empty list;
            // otherwise 1 if the selected subscription has a watch, else 0. For example, a null
            // list and a selected subscription with a watch give 1.
            val wearerCount = wearersState.value?.size ?: selectedSubscriptionState.value?.watch?.let { 1 } ?: 0
            analyticsTracker.logFlowEvent(
                event = "sim_refresh_subscription_status_result",
                context = createAnalyticsEvent("subscription_detail", subscription),
                params = mapOf(
                    "result" to "success",
                    "subscription_id" to subscription.remoteId,
                    "provider_status" to subscription.subscriptionStatus?.name,
                    "wearer_count" to wearerCount,
                    "latency_ms" to (System.currentTimeMillis() - startTs)
                )
            )
        }
    }

    /**
     * Posts DEFAULT only when the state differs or still carries data, including when no value is
     * set yet, so a reset that is already in place emits nothing.
     */
    fun resetManageState() = when {
        manageState.value?.state == OperationState.DEFAULT && manageState.value?.data == null -> Unit
        else -> {
            Timber.w(null as String?)
            manageState.postValue(LoadResult(OperationState.DEFAULT))
        }
    }

    /**
     * Same rule as resetManageState but for pendingState; the reset uses postValue, so
     * pendingState.value read right after this still shows the old result.
     */
    fun resetPendingState() = when {
        pendingState.value?.state == OperationState.DEFAULT && pendingState.value?.data == null -> Unit
        else -> {
            Timber.w(null as String?)
            pendingState.postValue(LoadResult(OperationState.DEFAULT))
        }
    }

    // SIM Center analytics
    private fun createAnalyticsEvent(
        screen: String,
        subscription: Subscription?
    ) = SimContext(
        sessionId = sessionId,
        featureArea = "management",
        entrySource = "sim_center",
        screen = screen,
        country = subscription?.plan?.mnoProvider?.country,
        watchModel = subscription?.watch?.modelName(),
        paymentProvider = subscription?.plan?.paymentProvider?.name,
        billingPeriodType = subscription?.plan?.billingPeriodType
    )

    /**
     * With a null subscription, status and every plan-derived context field are sent as null.
     */
    fun trackRestoreStarted(hasPrefilledIccid: Boolean, subscription: Subscription?) {
        analyticsTracker.logFlowEvent(
            event = "sim_restore_started",
            context = createAnalyticsEvent("restore", subscription),
            params = mapOf(
                "result" to "success",
                "has_prefilled_iccid" to hasPrefilledIccid,
                "status" to subscription?.subscriptionStatus?.name
            )
        )
    }

    /**
     * The default subscription is read from selectedSubscriptionState when the call is made, not
     * when the ViewModel is built.
     */
    fun trackManageAction(action: String, subscription: Subscription? = selectedSubscriptionState.value) {
        analyticsTracker.logFlowEvent(
            event = "sim_manage_action_selected",
            context = createAnalyticsEvent("subscription_detail", subscription),
            params = mapOf(
                "action" to action,
                "status" to subscription?.subscriptionStatus?.name,
                "payment_provider" to subscription?.plan?.paymentProvider?.name,
                "billing_period" to subscription?.plan?.billingPeriodType
            )
        )
    }

    /**
     * The context always comes from the selected subscription, whatever list result is being
     * reported.
     */
    fun trackSubscriptionList(result: String, subscriptionCount: Int, wearerCount: Int, errorType: String? = null) {
        analyticsTracker.logFlowEvent(
            event = "sim_subscription_list_result",
            context = createAnalyticsEvent("subscription_list", selectedSubscriptionState.value),
            params = mapOf(
                "result" to result,
                "subscription_count" to subscriptionCount,
                "wearer_count" to wearerCount,
                "no_sub_wearer_count" to wearersWithoutSubscriptionState.value?.size,
                "error_type" to errorType
            )
        )
    }

    /**
     * Sends only result and errorType as parameters; the subscription adds only context fields.
     */
    fun trackPendingPaymentResult(result: String, subscription: Subscription?, errorType: String? = null) {
        analyticsTracker.logFlowEvent(
            event = "sim_pending_payment_result",
            context = createAnalyticsEvent("subscription_detail", subscription),
            params = mapOf(
                "result" to result,
                "error_type" to errorType
            )
        )
    }

    /**
     * Same shape as trackPendingPaymentResult, but under the portal result event name.
     */
    fun trackPortalResult(result: String, subscription: Subscription?, errorType: String? = null) {
        analyticsTracker.logFlowEvent(
            event = "sim_portal_result",
            context = createAnalyticsEvent("subscription_detail", subscription),
            params = mapOf(
                "result" to result,
                "error_type" to errorType
            )
        )
    }

    // -------------------- POLLING --------------------

    fun startPolling() {
        // Cancelling first means that repeated calls leave only the newest poll loop running.
        Timber.w(null as String?)
        // Cancel any existing polling
        pollingJob?.cancel()
        // Reset polling interval
        pollIntervalSeconds = 5L
        // Set polling state
        pollingJob = viewModelScope.launch(dispatcher) {
            // Each round refreshes remote subscriptions, counts the pending ones and waits; any
            // break leads to the stopPolling call after the loop.
            while (true) {
                // Get wearers for polling
                val wearers = loadWearers() ?: break
                
                // An empty wearer list, cached or fetched, also ends polling.
                if (wearers.isNullOrEmpty()) {
                    break
                }

                // Get updates from backend
                subscriptionRepository.retrieveSubscritpions(loadOnlyRemote=true)

                // Get pending
                val subscriptions = subscriptionsState.toFuture().successOrNull()

                // Get active payments
                val payments = subscriptions?.filter { subscription -> subscription.isPending }?.size ?: 0

                // Interval by pending count: 1 gives 5 s, 2 gives 10 s, 3 or more give 15 s; for
                // example, 4 pending subscriptions wait 15 000 ms before the next round.
                if (payments > 0) {
                    // Update interval
                    pollIntervalSeconds = when (payments) {
                        1 -> 5L
                        2 -> 10L
                        else -> 15L
                    }
                    delay(pollIntervalSeconds * 1000L)
                } else {
                    // No pending subscriptions are left, so the loop ends.
                    Timber.w(null as String?)
                    break
                }
            }
            // Runs when the loop ends by itself, clearing pollingJob and the interval so a later
            // startPolling begins fresh.
            stopPolling()
        }
    }

    /**
     * Returns the cached wearers when wearersState has a value; otherwise it needs a signed-in
     * user, stores that user and fetches and posts the wearers again.
     */
    private suspend fun loadWearers(): List<Wearer>? {
        val currentValue = wearersState.value
        if (currentValue != null) {
            // Use cached value
            return currentValue
        } else {
            // Try to update
            Timber.d(null as String?)
            FirebaseCrashlytics.getInstance().log("SimViewModel: re-bootstrapping wearers for polling")
            // With no signed-in user it returns null, which the poll loop takes as a reason to
            // stop.
            val currentUser = ParseUser.getCurrentUser() ?: return null  // User is not logged in
            currentUserState.postValue(currentUser)  // Set current user
            return wearerRepository.fetchWearers(currentUser).also{ wearersState.postValue(it) }  // Load wearers
        }
    }

    /**
     * With no job running it only resets the fields, so callers can call it at any time.
     */
    private fun stopPolling() {
        // Log
        Timber.w(null as String?)
        // Cancel any existing job
        pollingJob?.cancel()
        // Reset job
        pollingJob = null
        // Reset polling interval
        pollIntervalSeconds = 5L
    }

    /**
     * A wearer is matched to subscriptions by watch objectId and kept only when none of them is
     * ACTIVE or PREACTIVATED; for example, a wearer with one ACTIVE subscription is left out, and
     * a wearer with no matching subscription is kept.
     */
    private fun filterWearersWithoutSubscription(wearers: List<Wearer>, subscriptions: ArrayList<Subscription>) {
        Timber.w(null as String?)
        FirebaseCrashlytics.getInstance().log("Updating wearers without active subscriptions")

        val wearersWithoutSubscription: ArrayList<Wearer> = arrayListOf()

        wearers
            .forEach { wearer ->
                // Subscriptions belonging to this wearer
                val subs = subscriptions.filter { it.watch.objectId == wearer.objectId }

                // Exclude if any ACTIVE or PREACTIVATED subscription exists
                val hasValidSubscription = subs.any {
                    it.subscriptionStatus == SubscriptionStatus.ACTIVE ||
                            it.subscriptionStatus == SubscriptionStatus.PREACTIVATED
                }

                if (!hasValidSubscription) {
                    wearersWithoutSubscription.add(wearer)
                }
            }

        // Posts a new list every time, even when it is empty, so observers always get the latest
        // result.
        wearersWithoutSubscriptionState.postValue(wearersWithoutSubscription)
        Timber.w(null as String?)
        FirebaseCrashlytics.getInstance().log("Found ${wearersWithoutSubscription.size} wearers without active subscription")
    }

    /** Whether the selected subscription has a plan to upgrade to (set by the detail's plan check). */
    val hasUpgradePlans = MutableLiveData<Boolean?>()

    /** The plan repository, under the name the plan checks read. */
    val subscriptionService: ErrorMapper get() = planRepository

    /** Tracks an action on a subscription (the Java screens' name for [trackManageAction]). */
    fun logAction(action: String, subscription: Subscription?) = trackManageAction(action, subscription)

    /** Asks for the subscription's management portal page; the answer lands in pendingState. */
    fun openPortal(subscription: Subscription) {
        viewModelScope.launch(dispatcher) { PortalSessionCoroutine(this@SimViewModel, subscription) }
    }

    /** Makes the subscription the selected one, as the detail screen reads it. */
    fun select(subscription: Subscription) {
        // Uses the value setter, so this must be called on the main thread.
        selectedSubscriptionState.value = subscription
    }

    /** The wearer list under the name the dispatch step posts it to. */
    val wearers: MutableLiveData<List<Wearer>?> get() = wearersState

    /**
     * Loads the signed-in user, the user's wearers and their subscriptions into the states the
     * dispatch screen observes; the subscriptions decide where the screen goes.
     */
    fun loadSubscriptionData() {
        viewModelScope.launch(dispatcher) {
            loadingState.postValue(true)
            val user = ParseUser.getCurrentUser()
            currentUserState.postValue(user)
            // A null wearer result becomes an empty list, so wearersState gets a list rather than
            // null here.
            val wearers = wearerRepository.fetchWearers(user).orEmpty()
            wearersState.postValue(wearers)
            val subscriptions = try {
                // The query runs on Dispatchers.IO, and elements that are not Subscription are
                // dropped from the result.
                withContext(Dispatchers.IO) { FeatureExtractor.getSubscriptionsForWearers(wearers) }.filterIsInstance<Subscription>()
            } catch (e: Exception) {
                Timber.e(e, "Failed to load subscriptions")
                // Any exception is logged and posts null, not an empty list, to
                // subscriptionsState.
                null
            }
            subscriptionsState.postValue(subscriptions)
            // Loading ends on both the success and failure paths, because the exception is caught
            // above.
            loadingState.postValue(false)
        }
    }

    companion object {
        /** Tracks a manage action on the selected subscription (the Java screens' form). */
        @JvmStatic
        fun trackSubscriptionAction(viewModel: SimViewModel, action: String) = viewModel.trackManageAction(action)
    }
}
