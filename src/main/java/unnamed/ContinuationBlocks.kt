/*
 * Runs several unrelated suspendable jobs as one resumable state machine: three logout flows for
 * different view models, sending a list of requests, saving a wearer's GPS frequency, fetching a
 * page of group chat messages, updating a chat group, checking for upgrade plans and handling
 * upgrade popup tracking. invoke builds a fresh instance through create and starts invokeSuspend
 * with a successful Unit result. invokeSuspend picks the body by caseId, and each body uses label
 * to decide where to resume. Before each suspending call a body saves what it needs afterwards
 * into slotB, slotC or slotF, sets the next label and passes itself as the continuation. It
 * returns COROUTINE_SUSPENDED if that call suspends, and the same body is re-entered later with
 * the call's result. Most failures end up as LiveData states, Timber logs, Crashlytics reports or
 * a fallback return value rather than an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.obvivel.momo.sim.model.UpgradePopupTracking
import com.obvivel.momo.watchsettings.model.WatchSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Several coroutine bodies merged into one class; [caseId] selects the body and [label]
 * holds the state to resume at.
 */
class ContinuationBlocks private constructor(
    @JvmField val caseId: Int,
    @JvmField var slotB: Any?,
    @JvmField var slotC: Any?,
    @JvmField var slotF: Any?,
    @JvmField val receiver: Any?,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the current body: 0 starts it, and 1 or 2 continue after the first or
     * second suspending call. Any other value reaching a body throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fills every slot and the receiver. create uses it for caseIds 8 and 9, whose query and
     * update parameters all arrive as constructor arguments.
     */
    constructor(slotB: Any?, slotC: Any?, slotF: Any?, receiver: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, slotB, slotC, slotF, receiver, continuation)

    /**
     * Leaves all slots null and keeps the view model as receiver. create uses it for caseIds 11,
     * 21 and 27 and then puts the invoke argument into slotF, which the logout bodies read back as
     * a CoroutineScope.
     */
    constructor(viewModel: ViewModel?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, null, null, viewModel, continuation)

    /**
     * Used by create for caseIds 22 and 26, which take a view model or Deferred in slotF and a
     * subscription or callback as receiver.
     */
    constructor(slotF: Any?, receiver: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, null, slotF, receiver, continuation)

    /**
     * Used by create for caseId 7, with the view model in slotC, the wearer in slotF and the GPS
     * mode as receiver.
     */
    constructor(slotC: Any?, slotF: Any?, receiver: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, slotC, slotF, receiver, continuation)

    /**
     * Fixes caseId to 12 and puts the request list in slotB, where sendRequests reads it on its
     * first pass.
     */
    constructor(viewModel: FlowValue?, requests: ArrayList<*>?, continuation: Continuation<*>?) :
        this(12, requests, null, null, viewModel, continuation)

    /**
     * Logs out through userRepository.logOut and, only if that succeeds, removes the user through
     * installationRepository.removeUser. A removal failure is only logged, and LOGGED_OUT is still
     * posted. A logOut failure posts LOGOUT_ERROR and goes to Crashlytics. Label 1 resumes after
     * logOut, and label 2 resumes after removeUser with the logOut outcome and view model restored
     * from slotB and slotC.
     */
    private fun logoutUser(result: Result<Any?>): Any? {
        var viewModel = receiver as FlowValue
        val logoutState = viewModel.logoutState
        // The CoroutineScope that create stored from the invoke argument. It is only carried in
        // slotF until the removal step clears it.
        val scope = slotF as CoroutineScope?
        val resumeAt = label
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        // Each branch ends with logoutResult holding Unit or a Result.Failure. The shared code
        // below then picks the next step from it, so a start at label 0 and a resume at label 1
        // behave the same.
        when (resumeAt) {
            0 -> {
                // Rethrows a failure handed in at start. invoke always passes success(Unit), so
                // this passes on that path.
                result.getOrThrow()
                logoutState.postValue(MainLogoutState.LOGGING_OUT)
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    slotF = scope
                    slotB = null
                    label = 1
                    // The repository method is called with this instance as its continuation. When
                    // it finishes later, invokeSuspend re-enters this body with label 1 and the
                    // outcome in result.
                    if ((userRepository::logOut as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            1 -> logoutResult = try {
                result.getOrThrow()
                unit
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            2 -> {
                // On a resume after removeUser the local variables are gone, so the view model and
                // the logOut outcome come back from the slots saved just before that call.
                viewModel = slotC as FlowValue
                logoutResult = slotB
                removalResult = try {
                    result.getOrThrow()
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (logoutResult !is Result.Failure) {
            // When resuming at label 2, removalResult already holds the removal outcome. This
            // guard keeps removeUser from being called a second time.
            if (resumeAt != 2) {
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    // Saved for the label 2 resume. Clearing slotF drops the scope, which is not
                    // needed after this point.
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if ((installationRepository::removeUser as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            val removalError = (removalResult as? Result.Failure)?.exception
            if (removalError != null) {
                Timber.e(removalError, "Error on removing user from installation in Parse")
            }
            // Posted whether or not the removal succeeded, so a removal error never blocks the
            // logged-out state.
            viewModel.logoutState.postValue(MainLogoutState.LOGGED_OUT)
        }
        // On success logoutResult is Unit, so this is null and only the logOut failure path
        // reports to Crashlytics.
        val logoutError = (logoutResult as? Result.Failure)?.exception
        if (logoutError != null) {
            logoutState.postValue(MainLogoutState.LOGOUT_ERROR)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Error on logout from Main activity")
            crashlytics.recordException(logoutError)
        }
        return unit
    }

    /**
     * Sends the request list from slotB through userRepository.sendRequests while moving
     * requestState from LOADING to LOAD_SUCCESS. Any exception from the send, whether thrown at
     * once or delivered on resume, is logged and turns the state into UPDATING_ERROR.
     */
    private fun sendRequests(result: Result<Any?>): Any? {
        var viewModel = receiver as FlowValue
        val unit = Unit
        val outcome: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                viewModel.requestState.postValue(LoadResult<Any?>(OperationState.LOADING, null, null))
                // May be null. It is passed to the repository unchanged.
                val requests = slotB as ArrayList<*>?
                try {
                    val userRepository = viewModel.userRepository
                    slotF = null
                    // Keeps the view model for label 1, because after a suspension the body only
                    // has the slots to work from.
                    slotC = viewModel
                    label = 1
                    val sent = (userRepository::sendRequests as (Any?, Continuation<Any?>) -> Any?)(requests, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (sent === suspended) {
                        return suspended
                    }
                    // Reached only when sendRequests returned without suspending. The suspended
                    // case posts the same success at label 1.
                    viewModel.requestState.postValue(LoadResult<Any?>(OperationState.LOAD_SUCCESS, null, null))
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            1 -> {
                viewModel = slotC as FlowValue
                try {
                    result.getOrThrow()
                    // Resume path: result carries the send outcome, and getOrThrow moves a failure
                    // into the catch below.
                    viewModel.requestState.postValue(LoadResult<Any?>(OperationState.LOAD_SUCCESS, null, null))
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val failure = (outcome as? Result.Failure)?.exception
        if (failure != null) {
            Timber.e(failure, "Error sending CR")
            viewModel.requestState.postValue(LoadResult<Any?>(OperationState.UPDATING_ERROR, null, null))
        }
        return unit
    }

    /**
     * Same two-step logout as logoutUser for SettingsAppMainViewModel: logOut, then removeUser
     * only after logOut succeeds. LOGGED_OUT is posted even if removal fails, and LOGOUT_ERROR is
     * posted with a Crashlytics report if logOut fails. It adds Timber info and error calls around
     * each step, and its messages carry the SettingsAppViewModel prefix.
     */
    private fun logoutSettings(result: Result<Any?>): Any? {
        var viewModel = receiver as SettingsAppMainViewModel
        val logoutState = viewModel.logoutState
        val scope = slotF as CoroutineScope?
        val resumeAt = label
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        when (resumeAt) {
            0 -> {
                result.getOrThrow()
                logoutState.postValue(MainLogoutState.LOGGING_OUT)
                Timber.i(null as String?)
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    slotF = scope
                    slotB = null
                    label = 1
                    if ((userRepository::logOut as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            1 -> logoutResult = try {
                result.getOrThrow()
                unit
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            2 -> {
                viewModel = slotC as SettingsAppMainViewModel
                logoutResult = slotB
                removalResult = try {
                    result.getOrThrow()
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (logoutResult !is Result.Failure) {
            // As in logoutUser, skipped on a label 2 resume so removeUser runs at most once per
            // run.
            if (resumeAt != 2) {
                Timber.i(null as String?)
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if ((installationRepository::removeUser as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            // This info line is written only when the removal succeeded. A failed removal is
            // logged at error level just below.
            if (removalResult !is Result.Failure) {
                Timber.i(null as String?)
            }
            val removalError = (removalResult as? Result.Failure)?.exception
            if (removalError != null) {
                Timber.e(removalError, "SettingsAppViewModel: Error on removing user from installation in Parse")
            }
            viewModel.logoutState.postValue(MainLogoutState.LOGGED_OUT)
            Timber.i(null as String?)
        }
        val logoutError = (logoutResult as? Result.Failure)?.exception
        if (logoutError != null) {
            Timber.e(null as String?)
            logoutState.postValue(MainLogoutState.LOGOUT_ERROR)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("SettingsAppViewModel: Error on logout from Main activity")
            crashlytics.recordException(logoutError)
        }
        return unit
    }

    /**
     * Fetches plans from subscriptionService.getPlans for the subscription's SIM provider and
     * payment provider name, with false as the third argument. hasUpgradePlans becomes true if any
     * plan passes PlanRules.isUpgradeFor against the subscription. Any failure, including a
     * failure to fetch the plans, posts false and logs the subscription's object id.
     */
    private fun checkUpgradeAvailability(result: Result<Any?>): Any? {
        val subscription = receiver as Subscription
        val viewModel = slotF as UpgradeCheckViewModel
        val hasUpgradePlans = viewModel.hasUpgradePlans
        val outcome: Any? = run {
            val current: Subscription
            // On a resume at label 1 this is already the plan list returned by getPlans. On the
            // first pass it is overwritten by the direct call below.
            var value = result.getOrNull()
            when (label) {
                0 -> {
                    result.getOrThrow()
                    try {
                        val service = viewModel.subscriptionService
                        val mnoProvider: MnoProvider = subscription.sim.mnoProvider
                        val name = subscription.paymentProvider.name
                        slotC = null
                        // The subscription is kept in slotB so the label 1 resume can compare
                        // plans against it without the receiver.
                        slotB = subscription
                        label = 1
                        // Only the call itself is inside the try. A suspension is detected after
                        // it, and the plans arrive later through result.
                        value = service.getPlans(mnoProvider, name, false, this)
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                    val suspended = COROUTINE_SUSPENDED
                    if (value === suspended) {
                        return suspended
                    }
                    current = subscription
                }
                1 -> {
                    current = slotB as Subscription
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            try {
                // A null or non-iterable value makes this cast throw inside the try, and
                // hasUpgradePlans then ends up false. With plans [A, B] where only B passes
                // isUpgradeFor, any stops at B and posts true. An empty list posts false.
                val plans = value as Iterable<*>
                plans.any { PlanRules.isUpgradeFor(it as SubscriptionPlan?, current) }
            } catch (t: Throwable) {
                Result.Failure(t)
            }
        }
        if (outcome !is Result.Failure) {
            hasUpgradePlans.postValue(outcome as Boolean?)
        }
        val failure = (outcome as? Result.Failure)?.exception
        if (failure != null) {
            Timber.e(null as String?)
            Timber.e(failure, "Failed to check upgrade plans for subscription " + subscription.getObjectId())
            // A failed check posts the same false as having no upgrade, so observers always get a
            // value for this subscription.
            hasUpgradePlans.postValue(false)
        }
        return Unit
    }

    /**
     * Awaits the Deferred in slotF for an UpgradePopupTracking and, if it is non-null, passes it
     * to the callback held as receiver. A null tracking ends the run with a debug log and no
     * callback. Label 1 resumes after the await, and label 2 resumes after the callback has
     * suspended and completed.
     */
    private fun handleUpgradePopupTracking(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any? = run {
            val onTracking: Function2<Any?, Any?, Any?>
            var value = result.getOrNull()
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val pending = slotF as Deferred<Any?>
                    onTracking = receiver as Function2<Any?, Any?, Any?>
                    try {
                        slotC = null
                        // The callback is kept in slotB across the await, because the label 1
                        // resume reads it from there instead of from the receiver.
                        slotB = onTracking as SuspendLambda
                        label = 1
                        // Awaits with this instance as continuation, so a pending Deferred resumes
                        // this body at label 1 with the tracking value in result.
                        value = (pending::await as (Continuation<Any?>) -> Any?)(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                }
                1 -> {
                    onTracking = (slotB as SuspendLambda) as Function2<Any?, Any?, Any?>
                    try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        return@run Result.Failure(t)
                    }
                }
                // The callback has finished. Its return value, or its exception as a Failure,
                // becomes the outcome.
                2 -> return@run try {
                    result.getOrThrow()
                    result.getOrNull()
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            try {
                val tracking = value as UpgradePopupTracking?
                if (tracking == null) {
                    Timber.d(null as String?)
                    return@run unit
                }
                slotC = null
                slotB = null
                label = 2
                // The callback gets this instance as its second argument, which it uses as its
                // continuation. If it suspends, its completion re-enters this body at label 2.
                val handled = onTracking.invoke(tracking, this)
                if (handled === suspended) {
                    return suspended
                }
                handled
            } catch (t: Throwable) {
                Result.Failure(t)
            }
        }
        // Failures of the await or of the callback are not rethrown. Only Timber.e runs.
        if ((outcome as? Result.Failure)?.exception != null) {
            Timber.e(null as String?)
        }
        return unit
    }

    /**
     * Same logout sequence as logoutUser, but for UserSettingsViewModel, and it posts LogoutState
     * values instead of MainLogoutState. logOut runs first, removeUser runs only after logOut
     * succeeds, and a removal failure is only logged before LOGGED_OUT. A logOut failure posts
     * LOGOUT_ERROR and is reported to Crashlytics.
     */
    private fun logoutFromInstallation(result: Result<Any?>): Any? {
        var viewModel = receiver as UserSettingsViewModel
        val logoutState = viewModel.logoutState
        val scope = slotF as CoroutineScope?
        val resumeAt = label
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        when (resumeAt) {
            0 -> {
                result.getOrThrow()
                logoutState.postValue(LogoutState.LOGGING_OUT)
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    slotF = scope
                    slotB = null
                    label = 1
                    if ((userRepository::logOut as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            1 -> logoutResult = try {
                result.getOrThrow()
                unit
            } catch (t: Throwable) {
                Result.Failure(t)
            }
            2 -> {
                viewModel = slotC as UserSettingsViewModel
                logoutResult = slotB
                removalResult = try {
                    result.getOrThrow()
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (logoutResult !is Result.Failure) {
            // Prevents a second removeUser call when the body is re-entered at label 2.
            if (resumeAt != 2) {
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if ((installationRepository::removeUser as (Continuation<Any?>) -> Any?)(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    Result.Failure(t)
                }
            }
            val removalError = (removalResult as? Result.Failure)?.exception
            if (removalError != null) {
                Timber.e(removalError, "Error on removing user from installation in Parse")
            }
            viewModel.logoutState.postValue(LogoutState.LOGGED_OUT)
        }
        val logoutError = (logoutResult as? Result.Failure)?.exception
        if (logoutError != null) {
            logoutState.postValue(LogoutState.LOGOUT_ERROR)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Error on logout from Main activity")
            crashlytics.recordException(logoutError)
        }
        return unit
    }

    /**
     * Builds a fresh instance for the same caseId, so each run starts at label 0 with its own
     * slots. Captured values are copied from this instance's slots and receiver into the
     * constructor that matches the body. The value argument goes into a slot as well. The logout
     * bodies read it as their scope, the others clear it before suspending, and caseIds 8 and 9
     * ignore it. An unknown caseId throws IllegalArgumentException, and a captured value of the
     * wrong type fails its cast here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val e = receiver
        return when (caseId) {
            7 -> ContinuationBlocks(slotC as WatchSettingsViewModel2?, slotF as Wearer?, e as GpsFrequency?, completion, 7)
                .also { it.slotB = value }
            8 -> ContinuationBlocks(slotB as ChatGroup?, slotC as String?, slotF as String?, e as Int?, completion, 8)
            9 -> ContinuationBlocks(
                slotB as String?, slotC as ChatGroup?, slotF as String?, e as ByteArray?, completion, 9
            )
            11 -> ContinuationBlocks(e as FlowValue?, completion, 11).also { it.slotF = value }
            12 -> ContinuationBlocks(e as FlowValue?, slotB as ArrayList<*>?, completion)
                .also { it.slotF = value }
            21 -> ContinuationBlocks(e as SettingsAppMainViewModel?, completion, 21).also { it.slotF = value }
            22 -> ContinuationBlocks(slotF as UpgradeCheckViewModel?, e as Subscription?, completion, 22)
                .also { it.slotC = value }
            26 -> ContinuationBlocks(slotF as Deferred<Any?>?, e as Function2<Any?, Any?, Any?>?, completion, 26).also { it.slotC = value }
            27 -> ContinuationBlocks(e as UserSettingsViewModel?, completion, 27).also { it.slotF = value }
            else -> throw IllegalArgumentException("No coroutine body for caseId $caseId")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the caller's continuation. The returned value is either the body's result or
        // COROUTINE_SUSPENDED when the body is still waiting.
        val resumed = (create(p1, p2 as Continuation<*>) as ContinuationBlocks).invokeSuspend(Result.success(Unit))
        return resumed
    }

    /**
     * Runs the body chosen by caseId. Cases 7, 8 and 9 are written inline, and the rest go to the
     * helpers above. Each call picks up at the current label with result holding the outcome of
     * the call that suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Writes the mode's seconds into the wearer's settings and saves them with
            // WatchSettingsSaver.Companion.save. On success, wearerState gets UPDATING_SUCCESS
            // with the wearer. On failure, the settings change is reverted, the error is reported
            // to Crashlytics and wearerState gets UPDATING_ERROR.
            7 -> {
                val wearer = slotF as Wearer
                val viewModel = slotC as WatchSettingsViewModel2
                val outcome: Any? = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val mode = receiver as GpsFrequency
                        try {
                            val settings: WatchSettings = wearer.settings
                            settings.gpsFrequencySeconds = mode.seconds
                            // The invoke argument kept in slotB is not used by this body, so it is
                            // cleared before the suspension.
                            slotB = null
                            label = 1
                            if ((WatchSettingsSaver.Companion::save as (WatchSettings, Continuation<Any?>) -> Any?)(settings, this) === suspended) {
                                return suspended
                            }
                            unit
                        } catch (t: Throwable) {
                            Result.Failure(t)
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                        unit
                    } catch (t: Throwable) {
                        Result.Failure(t)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The save outcome is Unit on success, from either the direct return or the label
                // 1 resume.
                if (outcome !is Result.Failure) {
                    viewModel.wearerState.postValue(LoadResult(OperationState.UPDATING_SUCCESS, wearer, null))
                }
                val failure = (outcome as? Result.Failure)?.exception
                if (failure != null) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.log("Error saving GPS mode")
                    crashlytics.recordException(failure)
                    // The revert drops the unsaved frequency so the wearer keeps its last saved value.
                    val settings: ParseObject = wearer.settings
                    settings.revert()
                    viewModel.wearerState.postValue(LoadResult(OperationState.UPDATING_ERROR, wearer, null))
                }
                return unit
            }
            // Fetches one page of GroupMessage rows for the group in slotB, newest ulid first,
            // with the user and wearer pointers included. slotC sets a lower bound, slotF sets an
            // upper bound and the receiver sets a row limit, and each is skipped when null. For
            // example, after set, before null and limit 20 returns the 20 highest ulids that are
            // greater than after.
            8 -> {
                val page: Any?
                try {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val query = ParseQuery.getQuery(GroupMessage::class.java)
                                .whereEqualTo("group", slotB as ChatGroup?).orderByDescending("ulid")
                                .include("user").include("wearer")
                            val after = slotC as String?
                            if (after != null) {
                                query.whereGreaterThan("ulid", after)
                            }
                            val before = slotF as String?
                            if (before != null) {
                                query.whereLessThan("ulid", before)
                            }
                            val limit = receiver as Int?
                            if (limit != null) {
                                query.setLimit(limit)
                            }
                            // suspendFind runs with this instance as continuation, so a suspended
                            // query resumes at label 1 with the list in result.
                            label = 1
                            @Suppress("UNCHECKED_CAST")
                            val find = ParseQuery<GroupMessage>::suspendFind as (ParseQuery<GroupMessage>, Continuation<Any?>) -> Any?
                            page = find(query, this)
                            if (page === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.getOrThrow()
                            page = result.getOrNull()
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    // The direct path returns the list at once. The label 1 path returns the list
                    // delivered on resume.
                    return page as List<*>?
                } catch (e: Exception) {
                    // Any Exception is logged and an emptyList<Any?>() page is returned instead of throwing,
                    // so callers never see the failure itself.
                    Timber.e(e, "GroupMessageNetworkDataSource: Error in getMessagesPage")
                    return emptyList<Any?>()
                }
            }
            // Applies the non-null name, description and avatar bytes to the group in slotC, then
            // saves the group with suspendSave. The body returns true once the save completes and
            // false if any step threw an Exception.
            9 -> {
                val avatarBytes = receiver as ByteArray?
                val group = slotC as ChatGroup
                var updated = false
                try {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val name = slotB as String?
                            if (name != null) {
                                group.setName(name)
                            }
                            val description = slotF as String?
                            if (description != null) {
                                group.setGroupDescription(description)
                            }
                            if (avatarBytes != null) {
                                // The avatar file is saved synchronously before it is attached, so
                                // the group points at an uploaded file when the group itself is
                                // saved. If this upload throws, the group save is never attempted.
                                val file = ParseFile("group_avatar.jpg", avatarBytes)
                                file.save()
                                group.setAvatar(file)
                            }
                            label = 1
                            @Suppress("UNCHECKED_CAST")
                            val save = ParseObject::suspendSave as (ParseObject, Continuation<Any?>) -> Any?
                            if (save(group, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> result.getOrThrow()
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    Timber.d(null as String?)
                    updated = true
                } catch (e: Exception) {
                    Timber.e(e, "GroupNetworkDataSource: Error in updateGroup")
                }
                // Stays false unless the code reached the success log after the group save,
                // whether that save returned directly or resumed at label 1.
                return updated
            }
            11 -> return logoutUser(result)
            12 -> return sendRequests(result)
            21 -> return logoutSettings(result)
            22 -> return checkUpgradeAvailability(result)
            26 -> return handleUpgradePopupTracking(result)
            27 -> return logoutFromInstallation(result)
        }
        // Reached only for caseIds without a body. These are the same ids that create rejects.
        throw IllegalArgumentException("No coroutine body for caseId $caseId")
    }
}
