/*
 * Decides whether to show a plan upgrade popup and follows it through to a saved tracking record.
 * evaluate filters the current user's active monthly, non-QA subscriptions with the accepted
 * payment provider and groups them by MNO and provider. It then searches in the background for the
 * cheapest matching plan, and the first candidate with a match decides the outcome.
 * shouldShowPopup checks that candidate against the user's tracking history. A refusal, or no
 * match at all, sets failed and blocks further evaluation. Otherwise startSyncIfReady saves
 * through saver as syncJob, and onDismissed and onContinue wait for that job before saving the
 * outcome.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.UpgradePopupTracking
import com.obvivel.momo.sim.ui.dialogs.UpgradePopupState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date
import timber.log.Timber

class UpgradePlanViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val planRepository: ErrorMapper,
    private val saver: RetryingParseSaver
) : ViewModel() {

    val loading = MutableLiveData(false)
    val plan = MutableLiveData<SubscriptionPlan?>(null)
    val subscription = MutableLiveData<Subscription?>(null)
    val popupShown = MutableLiveData(false)
    val navigateToUpgrade = MutableLiveData(false)
    val state = MutableLiveData<UpgradePopupState?>(null)
    val trackingRepository get() = saver

    /**
     * Only read here: sync starts once this reaches MAX_ATTEMPTS, so it must be raised from
     * outside.
     */
    var attempts = 0
    /**
     * pending means a plan and subscription were found and wait for sync; syncing means sync has
     * started; evaluating means a plan search is running; failed means no popup will be shown.
     */
    var pending = false
    var syncing = false
    var evaluating = false
    var failed = false

    /**
     * Volatile because it is written by startSyncIfReady, possibly on the dispatcher, and read by
     * later coroutines; it holds an async Deferred whose result the dismiss and continue handlers
     * await.
     */
    @Volatile
    var syncJob: Job? = null

    fun evaluate(subscriptions: List<Subscription>) {
        // Any flag set blocks re-entry, so at most one search runs and a found or failed outcome
        // is kept.
        if (syncing || failed || pending || evaluating) return

        val currentUser = ParseUser.getCurrentUser() ?: return
        val currentUserId = currentUser.objectId ?: return

        // An exception while reading any subscription's fields sets failed and abandons evaluation
        // for the life of this ViewModel.
        val candidates = runCatching {
            subscriptions.filter { subscription ->
                subscription.subscriber.getParseUser("user")?.objectId == currentUserId &&
                        subscription.status == ACTIVE &&
                        subscription.paymentProvider.name == VALID_PAYMENT_PROVIDER &&
                        subscription.plan.billingPeriodType == MONTH_TYPE &&
                        subscription.plan.isQA != true
            }
        }.onFailure {
            Timber.e(it, "UpgradePlanPopupViewModel.evaluate failed")
            failed = true
        }.getOrElse {
            return
        }

        if (candidates.isEmpty()) return

        // The key combines MNO id (null becomes empty) and provider name. For example, candidates
        // on MNOs a, a and b form two groups, so getPlans runs at most twice.
        val groups = candidates.groupBy { subscription ->
            "${subscription.sim.mnoProvider.objectId.orEmpty()}|${subscription.paymentProvider.name}"
        }.values.map { group ->
            PaymentCandidateGroup(
                group,
                group.first().sim.mnoProvider.objectId,
                group.first().paymentProvider.name
            )
        }

        // Set before launching so a second evaluate call during the search returns early;
        // checkGroups clears it on each of its three exits.
        evaluating = true
        Timber.wtf(null, candidates.size, groups.size)

        viewModelScope.launch(dispatcher) {
            checkGroups(groups)
        }
    }

    fun runOnActiveJob(block: suspend CoroutineScope.() -> Unit) {
        // Without a sync job, the block never runs and no tracking outcome is saved.
        val activeJob = syncJob ?: run {
            Timber.d(null as String?)
            return
        }

        viewModelScope.launch(dispatcher) {
            // join waits for the save to complete, fail or be cancelled before the block reads its
            // result.
            activeJob.join()
            block()
        }
    }

    fun startSyncIfReady(isBlocked: Boolean) {
        // Proceeds only when attempts has reached MAX_ATTEMPTS, evaluation has not failed, a match
        // is pending and the caller is not blocked. For example, attempts 2 returns, while
        // attempts 3 with pending true and isBlocked false continues.
        if (attempts < MAX_ATTEMPTS || failed || !pending || isBlocked) return

        Timber.wtf(null as String?)
        // The flags flip before anything else, so a repeated call cannot start a second sync.
        pending = false
        syncing = true
        loading.postValue(true)

        val sub = subscription.value ?: run {
            Timber.wtf(null as String?)
            return
        }
        val targetPlan = plan.value ?: run {
            Timber.wtf(null as String?)
            return
        }

        val user = sub.subscriber.user
        // async rather than launch, so the value returned by save can later be awaited. Loading is
        // hidden and the popup shown only after save returns.
        syncJob = viewModelScope.async(dispatcher) {
            saver.save(user, sub, targetPlan).also {
                loading.postValue(false)
                popupShown.postValue(true)
            }
        }
    }

    private suspend fun checkGroups(groups: List<PaymentCandidateGroup>) {
        for (group in groups) {
            // Plans are fetched once per group, using the first candidate's MNO, and shared by
            // every candidate in that group.
            val plans = planRepository.getPlans(
                group.candidates.first().sim.mnoProvider,
                group.paymentProviderName,
                false
            )

            for (candidate in group.candidates) {
                // Among the matching plans, the lowest price wins; with matches at 10 and 15, the
                // plan at 10 is chosen. A candidate with no match is skipped.
                val match = plans
                    .filter { PlanMatcher.matches(it, candidate) }
                    .minByOrNull { it.price } ?: continue

                // Only the first candidate with a match is checked; a refusal ends the whole
                // evaluation instead of trying the next candidate.
                val shouldShow = shouldShowPopup(candidate)
                if (!shouldShow) {
                    Timber.wtf(null as String?)
                    failed = true
                    evaluating = false
                    return
                }

                Timber.wtf(null as String?, candidate.objectId, match.objectId)
                pending = true
                evaluating = false
                plan.postValue(match)
                subscription.postValue(candidate)
                startSyncIfReady(false)
                return
            }
        }

        // Reached only when no candidate in any group matched a plan.
        Timber.wtf(null as String?)
        failed = true
        evaluating = false
    }

    /** The popup was closed without its call to action; reason is the way it was closed. */
    fun onDismissed(reason: String) {
        Timber.d(reason)
        popupShown.value = false
        state.value = UpgradePopupState.DISMISSED
        // The awaited result is cast to UpgradePopupTracking, which must hold or the cast throws;
        // this handler passes code 0 and onContinue passes 1.
        runOnActiveJob { UpgradeTrackingSaveAction(this@UpgradePlanViewModel, 0)((syncJob as Deferred<*>).await() as UpgradePopupTracking) }
    }

    /** The call to action opens the SIM screen at the upgrade. */
    fun onContinue() {
        popupShown.value = false
        navigateToUpgrade.value = true
        runOnActiveJob { UpgradeTrackingSaveAction(this@UpgradePlanViewModel, 1)((syncJob as Deferred<*>).await() as UpgradePopupTracking) }
    }

    suspend fun shouldShowPopup(subscription: Subscription): Boolean {
        val user = subscription.subscriber.user
        Timber.w(null as String?)
        // Loads the user's full history newest first, in pages of 1000. For example, 2300 records
        // arrive as pages of 1000, 1000 and 300, and the short page ends the loop.
        // OBJECT_NOT_FOUND keeps what was gathered; any other failure yields an empty history,
        // which counts as zero prior shows.
        val tracking: List<UpgradePopupTracking> = try {
            val query = ParseQuery.getQuery(UpgradePopupTracking::class.java)
                .whereEqualTo("user", user)
                .addDescendingOrder("createdAt")
            query.setLimit(1000)
            val results = ArrayList<UpgradePopupTracking>()
            try {
                // Fetch page by page until a page comes back short
                while (true) {
                    val page = query.find()
                    results.addAll(page)
                    if (page.size < 1000) break
                    query.setSkip(query.skip + 1000)
                }
            } catch (e: ParseException) {
                // No tracking entries found is not an error
                if (e.code != ParseException.OBJECT_NOT_FOUND) throw e
            }
            results
        } catch (e: Exception) {
            Timber.e(e, "UpgradePopupRepository: getTrackingHistory failed")
            emptyList()
        }
        // A record counts as a show by its close time, or else its click time; records with
        // neither are dropped. The first entry comes from the most recently created record.
        val previousShows = tracking.mapNotNull { entry ->
            arrayOf<Date?>(entry.popupClosedAt, entry.ctaClickedAt).filterNotNull().firstOrNull()
        }

        val shouldShow = UpgradePopupPolicy.shouldShow(previousShows.size, previousShows.firstOrNull())
        Timber.w(null, previousShows.size, shouldShow)
        return shouldShow
    }

    companion object {
        /**
         * Minimum value of attempts before startSyncIfReady will begin a sync.
         */
        private const val MAX_ATTEMPTS = 3
        private const val ACTIVE = "ACTIVATED"
        private const val VALID_PAYMENT_PROVIDER = "Apio"
        private const val MONTH_TYPE = "month"
    }
}
