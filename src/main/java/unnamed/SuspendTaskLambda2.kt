/*
 * Packs many two-argument suspend lambda bodies into one SuspendLambda class, and the integer
 * variant picks which body runs. The coroutine machinery calls invoke, which builds a fresh
 * instance through create and starts it with invokeSuspend. If the body suspends, that same
 * instance is resumed later, and label records how far it got. Only variant 14 has its own body,
 * which loads wearers for a Parse user and posts them to a view model. Every other variant number
 * runs the shared body, which calls the videocallHangupWatch cloud function for a device id and
 * logs any failure instead of throwing it.
 */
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
     * Is 0 before the body starts and is set to 1 just before its one suspending call. Any other
     * value on resume makes invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed at construction and copied by create into each new instance. There, any value not
     * matched by an explicit branch becomes 22.
     */
    val variant: Int
    /**
     * Variant 14 casts this to ParseUser and every other variant casts it to a String device id,
     * so a value of the wrong type fails with ClassCastException on first entry.
     */
    val param: Any?
    var target: Any? = null

    /**
     * The 2 passed to SuspendLambda is the lambda's arity. This form keeps a receiver in target,
     * which is how variant 14 gets its view model.
     */
    constructor(target: Any?, param: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.target = target
        this.param = param
    }

    /**
     * Leaves target null. For variants 7, 9, 11, 12, 15, 18, 21 and the default branch, create
     * fills target afterwards with the lambda's first argument.
     */
    constructor(param: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.param = param
    }

    /**
     * Returns a new instance per start so that label begins at 0. Variants 0 to 5, 8, 10, 13, 14,
     * 17, 19 and 20 copy this instance's target. The value-taking variants store the incoming
     * value as target instead.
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
            // Variants 6 and 16 carry neither the old target nor the new value, so target stays
            // null.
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
                // An unmatched variant such as 40 comes out as an instance with variant 22 and
                // target set to value. Since invokeSuspend only singles out 14, it still runs the
                // same shared body.
                val task = SuspendTaskLambda2(param, completion, 22)
                task.target = value
                return task
            }
        }
    }

    /**
     * All branches are identical: build a fresh copy through create and run it with
     * Result.success(Unit). The return value is either COROUTINE_SUSPENDED or the body's final
     * Unit.
     */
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

    /**
     * Acts as a state machine keyed on label. The first call arrives with label 0 and starts the
     * work, and a resume arrives with label 1 and the awaited result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        val emptyItems: Any = emptyList<Any?>()
        // Both bodies return this Unit when they finish without suspending.
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val param = this.param
        when (variant) {
            14 -> {
                // Requires an instance built with a target, which create guarantees for variant 14
                // by copying it.
                val viewModel = this.target as SubscriptionsViewModel
                val state = this.label
                val loaded: Any?
                if (state != 0) {
                    // Reaching here means the instance was resumed after getWearers. The result
                    // carries either the list or that call's exception.
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Rethrows a failure from getWearers, so the exception goes to the completion
                    // and nothing is posted.
                    result.getOrThrow()
                    loaded = result.getOrNull()
                } else {
                    // On first entry the result is expected to be success(Unit); getOrThrow
                    // rethrows if the coroutine was started with a failure.
                    result.getOrThrow()
                    Timber.d("Getting wearers")
                    val user = param as ParseUser
                    // Set before the call so that a later resume lands in the state-1 branch
                    // above.
                    this.label = 1
                    // Runs getWearers with this instance as its continuation. It either returns
                    // the list directly or returns COROUTINE_SUSPENDED, in which case this call
                    // exits and invokeSuspend is called again with the list.
                    loaded = (suspend { WearerRepository.getWearers(user) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val wearers = loaded as List<Wearer>?
                viewModel.wearers.postValue(wearers)
                wearers!!.size
                Timber.d(null as String?)
                // With three wearers, for example, the Crashlytics log receives "Fetched 3
                // wearers".
                val message = "Fetched ${wearers.size} wearers"
                FirebaseCrashlytics.getInstance().log(message)
                return outcome
            }
            else -> {
                val deviceId = param as String
                val state = this.label
                // Both entry paths fill error and response, so the code after the branch treats an
                // immediate return and a resumed one alike.
                var error: Throwable? = null
                var response: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a failure of the cloud call is captured in error rather than
                    // rethrown.
                    try {
                        result.getOrThrow()
                        response = result.getOrNull()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    // The try also covers the logging and the call's synchronous start, so
                    // exceptions thrown before any suspension are captured the same way.
                    try {
                        val message = "VideocallViewModel: Calling cloud function videocallHangupWatch with deviceId=" +
                            deviceId
                        FirebaseCrashlytics.getInstance().log(message)
                        // The cloud function receives a single-entry map whose key is deviceId.
                        val params = Collections.singletonMap("deviceId", deviceId)
                        // Clears the reference before suspending, so this instance holds nothing
                        // in target while it waits.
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
                        // Any response that is not a Wearer throws ClassCastException here, which
                        // is caught and then logged as an error.
                        response as Wearer
                        Timber.i(null as String?)
                        callResult = outcome
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    // Result.Failure is internal to the Kotlin standard library and is reachable
                    // only because of the file-level suppressions. callResult ends up as Unit on
                    // success or as a Failure wrapping the error.
                    callResult = Result.Failure(error)
                }
                // Non-null only when callResult wraps an exception, since on success it holds
                // Unit.
                val failure = (callResult as? Result.Failure)?.exception
                if (failure != null) {
                    Timber.e(null as String?)
                    Timber.e(failure, "VideocallViewModel: Error on videocallHangupWatch cloud function for deviceId=" + deviceId)
                }
                // Returns Unit whether or not the cloud call failed. In this body, only getOrThrow
                // on first entry can throw out to the completion.
                return outcome
            }
        }
    }
}
