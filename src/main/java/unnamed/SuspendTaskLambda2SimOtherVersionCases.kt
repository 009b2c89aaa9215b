/*
 * Runs one of three suspend bodies for SIM screens, selected by variant, each resumed through
 * label. Variant 5 waits the fragment's lookup delay, logs and tracks the entered ICCID, then
 * launches a SIM lookup in the view model's scope. Variant 6 finds the selected wearer's SIM and
 * flags it when it is not subscribed. Variant 15 polls subscriptions in a loop that stops once the
 * scope is inactive or no subscriptions come back, and it backs off after errors. target holds the
 * fragment or scope on entry and is reused to keep the SIM or scope across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

// Variants 5, 6 and 15 of SuspendTaskLambda2 (their invokeSuspend bodies; the create()/invoke() lines stay),
// written for another version of the SIM screens: a NewSubscriptionLinkSimFragment with lookupDelayMs,
// inputMethod and getSimViewModel that launched SimLookupTask (the current one sends the ICCID through
// viewModel.updateIccId), a SimSubscriptionViewModel with simNeedsSubscription/unsubscribedSim fed from
// SimRepository.findSim/isSubscribed, and a subscriptions polling loop (fetchSubscriptions,
// onNoSubscriptions, onSubscriptionsLoaded; the current SimViewModel polls in startPolling). SimLookupTask
// and SimRepository are missing and nothing creates these variants; left out of the build, see README
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionLinkSimFragment
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as its own continuation, with target, label and param held as properties so their values
 * outlive each return from invokeSuspend.
 */
class SuspendTaskLambda2SimOtherVersionCases(var target: Any?, var label: Int, val param: Any?, val variant: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val param = this.param
        when (variant) {
            5 -> {
                val fragment = this.target as NewSubscriptionLinkSimFragment
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val delayMs = fragment.lookupDelayMs
                    this.label = 1
                    // Delays by lookupDelayMs; a suspended delay resumes at label 1 and falls
                    // through to the lookup.
                    if ((suspend { delay(delayMs) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // A missing inputMethod counts as "manual", and the fragment's field is cleared so
                // a later lookup does not reuse it.
                var inputMethod = fragment.inputMethod
                if (inputMethod == null) {
                    inputMethod = "manual"
                }
                fragment.inputMethod = null
                val viewModel = fragment.getSimViewModel()
                val iccid = (param as CharSequence).toString()
                Timber.d(null as String?)
                FirebaseCrashlytics.getInstance().log("Getting SIM")
                val length = iccid.length
                // Tracking happens for any non-manual input and for manual input of 19 or more
                // characters; a typed 18-character ICCID is looked up but not tracked, while a
                // non-manual one of any length is tracked.
                if (length >= 19 || inputMethod != "manual") {
                    val analytics = viewModel.analytics
                    val screen = viewModel.analyticsScreen("sim_lookup")
                    analytics.track("sim_sub_iccid_submitted", screen,
                        mapOf(Pair("input_length", length), Pair("input_method", inputMethod)))
                }
                // The lookup runs in a new coroutine on the view model's dispatcher, and this
                // lambda returns Unit without waiting for it.
                viewModel.viewModelScope.launch(viewModel.dispatcher,
                    block = SimLookupTask(viewModel, iccid, length, inputMethod, null) as suspend CoroutineScope.() -> Unit)
                return outcome
            }
            6 -> {
                val viewModel = param as SimSubscriptionViewModel
                val state = this.label
                val sim: Sim?
                val subscribed: Any?
                if (state == 2) {
                    sim = this.target as Sim
                    result.getOrThrow()
                    subscribed = result.getOrNull()
                } else {
                    val found: Any?
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        found = result.getOrNull()
                    } else {
                        result.getOrThrow()
                        Timber.d(null as String?)
                        val wearer = viewModel.selectedWearer.getValue() as Wearer?
                        if (wearer == null) {
                            Timber.w(null as String?)
                            return outcome
                        }
                        this.label = 1
                        found = SimRepository.findSim(wearer)
                        if (found === suspended) {
                            return suspended
                        }
                    }
                    sim = found as Sim?
                    if (sim == null) {
                        Timber.d(null as String?)
                        return outcome
                    }
                    this.target = sim
                    this.label = 2
                    subscribed = SimRepository.isSubscribed(sim)
                    if (subscribed === suspended) {
                        return suspended
                    }
                }
                // Only an unsubscribed SIM sets simNeedsSubscription and posts to unsubscribedSim;
                // a subscribed one is only logged.
                if (!(subscribed as Boolean)) {
                    Timber.i(null as String?)
                    viewModel.simNeedsSubscription = true
                    viewModel.unsubscribedSim.postValue(sim)
                } else {
                    Timber.d(null as String?)
                }
                return outcome
            }
            15 -> {
                val viewModel = param as SubscriptionsViewModel
                val scope = this.target as CoroutineScope
                val state = this.label
                var loaded: Any? = null
                var error: Exception? = null
                // 0: fetch subscriptions, 1: handle the fetched list, 2: back off after an error
                var step: Int
                // Resume mapping: label 1 is the fetch finishing (step 1, or step 2 on failure),
                // label 2 is the 5 s wait after a success and label 3 is the back-off wait; both
                // waits return to step 0, but a failure at label 3 propagates instead of backing
                // off again.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            result.getOrThrow()
                            step = 0
                        } else {
                            try {
                                result.getOrThrow()
                                step = 0
                            } catch (e: Exception) {
                                error = e
                                step = 2
                            }
                        }
                    } else {
                        try {
                            result.getOrThrow()
                            loaded = result.getOrNull()
                            step = 1
                        } catch (e: Exception) {
                            error = e
                            step = 2
                        }
                    }
                } else {
                    result.getOrThrow()
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // The loop returns only here or when the list is null or empty;
                            // exceptions in the back-off step are not caught and end it as well.
                            if (!scope.isActive) {
                                return outcome
                            }
                            try {
                                // The scope is kept in target so the inactive check still has it
                                // after a resume.
                                this.target = scope
                                this.label = 1
                                loaded = SubscriptionsViewModel.fetchSubscriptions(viewModel, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: Exception) {
                                error = e
                                step = 2
                            }
                        }
                        1 -> {
                            try {
                                val subscriptions = loaded as List<*>?
                                if (subscriptions == null) {
                                    Timber.w(null as String?)
                                    viewModel.onNoSubscriptions()
                                    return outcome
                                }
                                if (subscriptions.isEmpty()) {
                                    Timber.d(null as String?)
                                    viewModel.onNoSubscriptions()
                                    return outcome
                                }
                                subscriptions.size
                                Timber.d(null as String?)
                                viewModel.onSubscriptionsLoaded(subscriptions)
                                // A success resets the interval to 5 seconds and waits 5000 ms
                                // before the next fetch.
                                viewModel.pollIntervalSeconds = 5L
                                this.target = scope
                                this.label = 2
                                if ((suspend { delay(5000L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                step = 0
                            } catch (e: Exception) {
                                error = e
                                step = 2
                            }
                        }
                        else -> {
                            Timber.e(error, "Exception in subscription polling loop")
                            // Each error multiplies the interval by 1.5, truncates it and caps it
                            // at 30; starting from 5 it goes 7, 10, 15, 22, 30, then stays at 30.
                            var next = (viewModel.pollIntervalSeconds * 1.5).toLong()
                            if (next > 30L) {
                                next = 30L
                            }
                            viewModel.pollIntervalSeconds = next
                            Timber.d(null as String?)
                            val seconds = viewModel.pollIntervalSeconds
                            // Seconds to milliseconds, so an interval of 7 waits 7000 ms.
                            val delayMs = TimeUnit.SECONDS.toMillis(seconds)
                            this.target = scope
                            this.label = 3
                            if ((suspend { delay(delayMs) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            step = 0
                        }
                    }
                }
            }
        }
        // Any variant other than 5, 6 or 15 does nothing and returns Unit here.
        return outcome
    }
}
