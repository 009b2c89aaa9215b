@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.net.Uri

import com.parse.ParseFile
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.callCloudFunction
import com.parse.coroutines.suspendFind
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import com.obvivel.momo.linkwatch.ui.fragments.OtherCompaniesFragment
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionLinkSimFragment

import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import org.webrtc.PeerConnection
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Several suspend lambda bodies sharing one class; [variant] selects the body that runs.
 * [target] holds the receiver or a value kept across a suspension, [param] the captured value.
 */
class SuspendTaskLambda2 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Resume point. It is 0 on the first run and is set just before each suspending call, so a
     * resume knows which step finished. A label no body expects is reported as
     * resume-before-invoke.
     */
    var label: Int = 0
    val variant: Int
    val param: Any?
    var target: Any? = null

    /**
     * Keeps the creator's target, for bodies that read a captured receiver from it.
     */
    constructor(target: Any?, param: Any?, completion: Continuation<*>, variant: Int) : super(2, completion as Continuation<Any?>) {
        this.variant = variant
        this.target = target
        this.param = param
    }

    /**
     * Leaves target null. create fills it from its value argument for the bodies that need one.
     */
    constructor(param: Any?, completion: Continuation<*>, variant: Int) : super(2, completion as Continuation<Any?>) {
        this.variant = variant
        this.param = param
    }

    private fun pollStats(result: Result<Any?>): Any? {
        val connection = this.param as CallConnection
        val scope = this.target as CoroutineScope
        val state = this.label
        // A first run and a resume after the delay both enter the loop from the top.
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        while (scope.isActive) {
            val peerConnection = connection.peerConnection
            // A missing peer connection ends polling.
            if (peerConnection == null) {
                Timber.d(null as String?)
                break
            }
            // Only CLOSED ends polling. Any other state keeps requesting stats every 2000 ms.
            if (peerConnection.connectionState() != PeerConnection.PeerConnectionState.CLOSED) {
                try {
                    val current = connection.peerConnection
                    if (current != null) {
                        current.getStats(StatsReportCallback(connection, 29))
                    }
                } catch (e: Exception) {
                    Timber.e(null as String?)
                }
                // The scope is reread from target when the delay resumes, so it is stored before
                // suspending.
                this.target = scope
                this.label = 1
                val value = (suspend { delay(2000L) }).startCoroutineUninterceptedOrReturn(this)
                val suspended = COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
                continue
            }
            Timber.d(null as String?)
            break
        }
        Timber.i(null as String?)
        return Unit
    }

    /**
     * Each call makes a fresh instance, so label starts at 0. Variants 7, 9, 11, 12, 15, 18, 21
     * and the last one take value as target; 6 and 16 start with none; the rest copy this target.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val variant = this.variant
        val param = this.param
        when (variant) {
            0 -> return SuspendTaskLambda2(this.target, param, completion, 0)
            1 -> return SuspendTaskLambda2(this.target, param, completion, 1)
            2 -> return SuspendTaskLambda2(this.target, param, completion, 2)
            3 -> return SuspendTaskLambda2(this.target, param, completion, 3)
            4 -> return SuspendTaskLambda2(this.target, param, completion, 4)
            5 -> return SuspendTaskLambda2(this.target, param, completion, 5)
            6 -> return SuspendTaskLambda2(param, completion, 6)
            7 -> {
                val task = SuspendTaskLambda2(param, completion, 7)
                task.target = value
                return task
            }
            8 -> return SuspendTaskLambda2(this.target, param, completion, 8)
            9 -> {
                val task = SuspendTaskLambda2(param, completion, 9)
                task.target = value
                return task
            }
            10 -> return SuspendTaskLambda2(this.target, param, completion, 10)
            11 -> {
                val task = SuspendTaskLambda2(param, completion, 11)
                task.target = value
                return task
            }
            12 -> {
                val task = SuspendTaskLambda2(param, completion, 12)
                task.target = value
                return task
            }
            13 -> return SuspendTaskLambda2(this.target, param, completion, 13)
            14 -> return SuspendTaskLambda2(this.target, param, completion, 14)
            15 -> {
                val task = SuspendTaskLambda2(param, completion, 15)
                task.target = value
                return task
            }
            16 -> return SuspendTaskLambda2(param, completion, 16)
            17 -> return SuspendTaskLambda2(this.target, param, completion, 17)
            18 -> {
                val task = SuspendTaskLambda2(param, completion, 18)
                task.target = value
                return task
            }
            19 -> return SuspendTaskLambda2(this.target, param, completion, 19)
            20 -> return SuspendTaskLambda2(this.target, param, completion, 20)
            21 -> {
                val task = SuspendTaskLambda2(param, completion, 21)
                task.target = value
                return task
            }
            else -> {
                val task = SuspendTaskLambda2(param, completion, 22)
                task.target = value
                return task
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant) {
            0 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            1 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            2 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            3 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            4 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            5 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            6 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            7 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            8 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            9 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            10 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            11 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            12 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            13 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            14 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            15 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            16 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            17 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            18 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            19 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            20 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            21 -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
            else -> return (create(value, completion as Continuation<Any?>) as SuspendTaskLambda2).invokeSuspend(Result.success(unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        // A shared empty list that is returned or posted where a body ends with no items or after
        // a failure.
        val emptyItems: Any = emptyList<Any?>()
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
                    // The lookup starts only after this delay. The input is read after it, once
                    // the wait is over.
                    val delayMs = fragment.lookupDelayMs
                    this.label = 1
                    if ((suspend { delay(delayMs) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // inputMethod is read once and cleared, so the next lookup defaults to "manual"
                // unless it is set again.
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
                // Manual entries shorter than 19 characters are not tracked, while input from any
                // other method is tracked at any length. The lookup below is launched either way.
                if (length >= 19 || inputMethod != "manual") {
                    val analytics = viewModel.analytics
                    val screen = viewModel.analyticsScreen("sim_lookup")
                    analytics.track("sim_sub_iccid_submitted", screen,
                        mapOf(Pair("input_length", length), Pair("input_method", inputMethod)))
                }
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
                        // With no wearer selected, nothing is looked up and the body ends.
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
                    // The sim is the only value needed after the second suspension, so it is kept
                    // in target for state 2.
                    this.target = sim
                    this.label = 2
                    subscribed = SimRepository.isSubscribed(sim)
                    if (subscribed === suspended) {
                        return suspended
                    }
                }
                // Only an unsubscribed sim changes state here. A subscribed one leaves
                // simNeedsSubscription as it was.
                if (!(subscribed as Boolean)) {
                    Timber.i(null as String?)
                    viewModel.simNeedsSubscription = true
                    viewModel.unsubscribedSim.postValue(sim)
                } else {
                    Timber.d(null as String?)
                }
                return outcome
            }
            7 -> {
                val fragment = param as OtherCompaniesFragment
                val state = this.label
                var error: Throwable? = null
                var loaded: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        loaded = result.getOrNull()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    val country = Locale.getDefault().country
                    try {
                        if (fragment.mobileNetworkOperatorRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mobileNetworkOperatorRepository")
                            throw NullPointerException()
                        }
                        this.target = null
                        this.label = 1
                        loaded = MobileNetworkOperators.fetchForCountry(country)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                var fetchResult: Any? = null
                if (error == null) {
                    try {
                        // A null list counts as success and is posted as null.
                        fetchResult = loaded as List<*>?
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    fetchResult = Result.Failure(error)
                }
                // finish runs on the success path here and on the failure path below, so the
                // loading state ends either way.
                if (fetchResult !is Result.Failure) {
                    val operators = fetchResult as List<*>?
                    fragment.operators.postValue(operators)
                    LoadingHooks.finish()
                }
                if ((fetchResult as? Result.Failure)?.exception != null) {
                    LoadingHooks.finish()
                }
                return outcome
            }
            14 -> {
                val viewModel = this.target as SubscriptionsViewModel
                val state = this.label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    loaded = result.getOrNull()
                } else {
                    result.getOrThrow()
                    Timber.d("Getting wearers")
                    val user = param as ParseUser
                    this.label = 1
                    loaded = (suspend { WearerRepository.getWearers(user) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val wearers = loaded as List<Wearer>?
                viewModel.wearers.postValue(wearers)
                wearers!!.size
                Timber.d(null as String?)
                val message = "Fetched ${wearers.size} wearers"
                FirebaseCrashlytics.getInstance().log(message)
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
                // Resuming from the fetch (1) or from the wait after success (2) can deliver a
                // failure, which goes to backoff. A failure delivered on resume from the backoff
                // wait (3) is not caught here.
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
                            // Checked before every fetch, so a cancelled scope ends the loop
                            // before another request is made.
                            if (!scope.isActive) {
                                return outcome
                            }
                            try {
                                // The scope is reread from target on every resume, so it is stored
                                // again before each suspension.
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
                                // A null or empty list calls onNoSubscriptions and ends polling
                                // for good. Only a non-empty list schedules another fetch.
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
                                // A successful fetch resets the backoff to 5 seconds. The wait
                                // before the next fetch here is a fixed 5000 ms and is not read
                                // from the interval.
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
                            // Backoff after a failure: the interval grows by half and is truncated
                            // to whole seconds, capped at 30. Starting from 5 it runs 7, 10, 15,
                            // 22, then 30 and stays there until a fetch succeeds.
                            var next = (viewModel.pollIntervalSeconds * 1.5).toLong()
                            if (next > 30L) {
                                next = 30L
                            }
                            viewModel.pollIntervalSeconds = next
                            Timber.d(null as String?)
                            val seconds = viewModel.pollIntervalSeconds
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
            21 -> return pollStats(result)
            else -> {
                val deviceId = param as String
                val state = this.label
                var error: Throwable? = null
                var response: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        response = result.getOrNull()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val message = "VideocallViewModel: Calling cloud function videocallHangupWatch with deviceId=" +
                            deviceId
                        FirebaseCrashlytics.getInstance().log(message)
                        // The cloud function receives a single entry, deviceId.
                        val params = Collections.singletonMap("deviceId", deviceId)
                        this.target = null
                        this.label = 1
                        response = (suspend { callCloudFunction<Any?>("videocallHangupWatch", params) })
                            .startCoroutineUninterceptedOrReturn(this)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                var callResult: Any? = null
                if (error == null) {
                    try {
                        // Any response that is not a Wearer counts as a failure and is logged like
                        // a failed call.
                        response as Wearer
                        Timber.i(null as String?)
                        callResult = outcome
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    callResult = Result.Failure(error)
                }
                // Failures are logged and not rethrown, so the body ends normally whether or not
                // the hangup call succeeded.
                val failure = (callResult as? Result.Failure)?.exception
                if (failure != null) {
                    Timber.e(null as String?)
                    Timber.e(failure, "VideocallViewModel: Error on videocallHangupWatch cloud function for deviceId=" + deviceId)
                }
                return outcome
            }
        }
    }
}
