package unnamed

import android.content.Context
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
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
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HttpsURLConnection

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
    continuation: eo0?
) : az4(2, continuation), sx1 {

    /**
     * label is 0 before the first run. Each body sets it before a suspending call so the resumed
     * call continues after that call.
     */
    @JvmField
    var label: Int = 0

    /**
     * caseId comes last in the secondary constructors, and slots that are not passed start as
     * null.
     */
    constructor(slotB: Any?, slotC: Any?, slotF: Any?, receiver: Any?, continuation: eo0?, caseId: Int) :
        this(caseId, slotB, slotC, slotF, receiver, continuation)

    constructor(viewModel: fj5?, continuation: eo0?, caseId: Int) :
        this(caseId, null, null, null, viewModel, continuation)

    constructor(slotF: Any?, receiver: Any?, continuation: eo0?, caseId: Int) :
        this(caseId, null, null, slotF, receiver, continuation)

    constructor(slotC: Any?, slotF: Any?, receiver: Any?, continuation: eo0?, caseId: Int) :
        this(caseId, null, slotC, slotF, receiver, continuation)

    /**
     * This constructor always sets caseId 12.
     */
    constructor(viewModel: MainViewModel?, requests: ArrayList<*>?, continuation: eo0?) :
        this(12, requests, null, null, viewModel, continuation)

    private fun deleteRemoteFile(result: Any?): Any? {
        // fileId from slotF goes both to the delete and to onDeleted. slotC is the other delete
        // argument, and receiver is the second onDeleted argument.
        val fileId = slotF as String?
        val viewModel = slotB as DeletionViewModel
        val uiState = viewModel.uiState
        val resumeAt = label
        val suspended = dp0.COROUTINE_SUSPENDED
        var failure: Exception? = null
        // Each state falls through to the steps after it, and the resumeAt < 2 and < 3 checks skip
        // the steps already done. For example, resuming at 2 (delete finished) goes straight to
        // DELETING_SUCCESS and then onDeleted.
        when (resumeAt) {
            0 -> {
                v07.b(result)
                label = 1
                if (uiState.d(UiState(UiStatus.LOADING, null, null), this) === suspended) {
                    return suspended
                }
            }
            // Failures are caught only from the delete onward. A failure while emitting LOADING is
            // not turned into DELETING_ERROR and leaves this coroutine.
            1 -> v07.b(result)
            2, 3 -> try {
                v07.b(result)
            } catch (e: Exception) {
                failure = e
            }
            4 -> {
                v07.b(result)
                return bc5.a
            }
            else -> {
                // Any other label means resume was called without a prior start.
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (failure == null && resumeAt < 2) {
            try {
                val dataSource = viewModel.dataSource
                label = 2
                if (dataSource.delete(slotC as String?, fileId, this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                failure = e
            }
        }
        if (failure == null && resumeAt < 3) {
            try {
                label = 3
                if (uiState.d(UiState(UiStatus.DELETING_SUCCESS, null, null), this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                failure = e
            }
        }
        // onDeleted runs after DELETING_SUCCESS has been emitted, so if it throws, observers see
        // SUCCESS followed by DELETING_ERROR.
        if (failure == null) {
            try {
                viewModel.onDeleted(fileId, receiver as String?)
                return bc5.a
            } catch (e: Exception) {
                failure = e
            }
        }
        // Any caught failure from the delete, the success emit or onDeleted lands here. State 4
        // only finishes the run after the error state was emitted.
        se0.t()
        label = 4
        if (uiState.d(UiState(UiStatus.DELETING_ERROR, null, null), this) === suspended) {
            return suspended
        }
        return bc5.a
    }

    private fun logoutUser(result: Any?): Any? {
        var viewModel = receiver as MainViewModel
        val logoutState = viewModel.logoutState
        val scope = slotF as cp0?
        val resumeAt = label
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        when (resumeAt) {
            0 -> {
                v07.b(result)
                logoutState.j(MainLogoutState.LOGGING_OUT)
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    // slotF keeps the scope across the logOut suspension and slotB is cleared.
                    // State 1 needs nothing else from the slots.
                    slotF = scope
                    slotB = null
                    label = 1
                    if (userRepository.logOut(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> logoutResult = try {
                v07.b(result)
                unit
            } catch (t: Throwable) {
                j94(t)
            }
            2 -> {
                viewModel = slotC as MainViewModel
                logoutResult = slotB
                removalResult = try {
                    v07.b(result)
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The installation removal runs only after logOut succeeded. Its failure is only logged
        // and LOGGED_OUT is still set. A logOut failure skips the removal entirely and sets
        // LOGOUT_ERROR with a crash report.
        if (logoutResult !is j94) {
            // Resuming at 2 means removeUser already ran, and its outcome is already in
            // removalResult.
            if (resumeAt != 2) {
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    // logoutResult and viewModel are parked in slotB and slotC so state 2 can
                    // restore them after removeUser resumes.
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if (installationRepository.removeUser(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            val removalError = k94.a(removalResult)
            if (removalError != null) {
                LogOutlines.error("Error on removing user from installation in Parse", removalError)
            }
            viewModel.logoutState.j(MainLogoutState.LOGGED_OUT)
        }
        val logoutError = k94.a(logoutResult)
        if (logoutError != null) {
            logoutState.j(MainLogoutState.LOGOUT_ERROR)
            val crashlytics = tn1.a()
            crashlytics.b("Error on logout from Main activity")
            crashlytics.c(logoutError)
        }
        return unit
    }

    private fun sendRequests(result: Any?): Any? {
        var viewModel = receiver as MainViewModel
        val unit = bc5.a
        val outcome: Any? = when (label) {
            0 -> {
                v07.b(result)
                viewModel.requestState.j(UiState(UiStatus.LOADING, null, null))
                val requests = slotB as ArrayList<*>?
                try {
                    val userRepository = viewModel.userRepository
                    slotF = null
                    // viewModel is kept in slotC because state 1 reads it from there.
                    slotC = viewModel
                    label = 1
                    val sent = userRepository.sendRequests(requests, this)
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (sent === suspended) {
                        return suspended
                    }
                    // LOAD_SUCCESS is posted right away when sendRequests does not suspend.
                    viewModel.requestState.j(UiState(UiStatus.LOAD_SUCCESS, null, null))
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> {
                viewModel = slotC as MainViewModel
                try {
                    v07.b(result)
                    // LOAD_SUCCESS is posted here when sendRequests resumed at state 1.
                    viewModel.requestState.j(UiState(UiStatus.LOAD_SUCCESS, null, null))
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val failure = k94.a(outcome)
        if (failure != null) {
            LogOutlines.error("Error sending CR", failure)
        }
        return unit
    }

    private fun createSubscriptionUserInfo(result: Any?): Any? {
        val viewModel = slotC as SubscriptionViewModel
        val outcome: Any? = when (label) {
            0 -> {
                v07.b(result)
                val fields = slotF as LinkedHashMap<*, *>?
                val source = receiver as String?
                try {
                    val repository = viewModel.subscriptionRepository
                    slotB = null
                    label = 1
                    val created = repository.createUserInfo(fields, source, this)
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (created === suspended) {
                        return suspended
                    }
                    created as SubscriptionsUserInfo?
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> try {
                v07.b(result)
                result as SubscriptionsUserInfo?
            } catch (t: Throwable) {
                j94(t)
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On success, LaunchedBlocks case 9 is started in the view model's scope on ioContext with
        // the created info.
        if (outcome !is j94) {
            val info = outcome as SubscriptionsUserInfo?
            se0.n()
            tn1.a().b("Created subscription user info")
            e97.b(ij5.a(viewModel), viewModel.ioContext, null, LaunchedBlocks(viewModel, info, null, 9), 2)
        }
        val failure = k94.a(outcome)
        // On failure, the error is reported, an "error" event is logged and the screen returns to
        // DEFAULT.
        if (failure != null) {
            se0.t()
            val crashlytics = tn1.a()
            crashlytics.b("Error creating subscription user info")
            crashlytics.c(failure)
            viewModel.logEvent("error", r34.a(failure.javaClass).d())
            viewModel.screenState.j(ScreenState.DEFAULT)
        }
        return bc5.a
    }

    private fun loadSubscriptionUserInfo(result: Any?): Any? {
        val viewModel = slotC as SubscriptionViewModel
        val scope = slotB as cp0?
        var value = result
        when (label) {
            0 -> {
                v07.b(result)
                val user = slotF as ParseUser?
                val source = receiver as String?
                slotB = scope
                label = 1
                value = SubscriptionRepository.findUserInfo(user, source)
                val suspended = dp0.COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> v07.b(result)
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null result keeps the previous userInfo value, so only a found record is published. A
        // failed lookup is not caught here.
        val userInfo = value as SubscriptionsUserInfo?
        if (userInfo != null) {
            LogOutlines.debug(h35.a, arrayOf<Any?>(), "Successfully loaded subscription user info")
            viewModel.userInfo.j(userInfo)
        } else {
            LogOutlines.debug(h35.a, arrayOf<Any?>(), "No subscription user info found")
        }
        return bc5.a
    }

    private fun submitPromoCode(result: Any?): Any? {
        val outcome: Any? = when (label) {
            0 -> {
                v07.b(result)
                (slotC as SubscriptionPlansViewModel).isLoading.j(true)
                val viewModel = slotC as SubscriptionPlansViewModel
                val code = slotF as String?
                val source = receiver as String?
                try {
                    val service = viewModel.subscriptionService
                    slotB = null
                    label = 1
                    val response = service.redeemCode(code, source, this)
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (response === suspended) {
                        return suspended
                    }
                    response as String?
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> try {
                v07.b(result)
                result as String?
            } catch (t: Throwable) {
                j94(t)
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val viewModel = slotC as SubscriptionPlansViewModel
        if (outcome !is j94) {
            val response = outcome as String?
            viewModel.promoMessage.j(null)
            // When mv4.z holds for the response, "ok" is published instead of the response text.
            viewModel.promoResult.j(if (mv4.z(response)) "ok" else response)
        }
        val failure = k94.a(outcome)
        if (failure != null) {
            se0.t()
            viewModel.promoMessage.j(null)
            // A failure with no localized message shows "Unknown error".
            viewModel.promoError.j(failure.localizedMessage ?: "Unknown error")
        }
        // isLoading and isRedeeming are reset after both success and failure.
        viewModel.isLoading.j(false)
        viewModel.isRedeeming = false
        return bc5.a
    }

    private fun filterUpgradePlans(result: Any?): Any? {
        val viewModel = slotF as SubscriptionPlansViewModel
        val upgradePlans = viewModel.upgradePlans
        val plansError = viewModel.plansError
        val isLoading = viewModel.isLoading
        val outcome: Any? = run {
            val subscription: Subscription
            var value = result
            when (label) {
                0 -> {
                    v07.b(result)
                    subscription = receiver as Subscription
                    try {
                        isLoading.j(true)
                        plansError.j(null)
                        val service = viewModel.subscriptionService
                        // A failure reading the SIM or the payment provider is caught just like a
                        // failed plan request.
                        val mnoProvider: MnoProvider = subscription.getSim().getMnoProvider()
                        val name = subscription.getPaymentProvider().getName()
                        slotC = null
                        // The subscription is parked in slotB so the resumed call can filter the
                        // plans against it.
                        slotB = subscription
                        label = 1
                        value = service.getPlans(mnoProvider, name, false, this)
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (value === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    subscription = slotB as Subscription
                    try {
                        v07.b(result)
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                }
                else -> {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Only plans that PlanRules.isUpgradeFor accepts for the current subscription are kept
            // before vf0.K with Comparators(14) is applied.
            try {
                val plans = value as Iterable<*>
                val upgrades = ArrayList<Any?>()
                for (plan in plans) {
                    if (PlanRules.isUpgradeFor(plan as SubscriptionPlan?, subscription)) {
                        upgrades.add(plan)
                    }
                }
                vf0.K(upgrades, Comparators(14))
            } catch (t: Throwable) {
                j94(t)
            }
        }
        if (outcome !is j94) {
            upgradePlans.j(outcome as List<*>?)
        }
        val failure = k94.a(outcome)
        if (failure != null) {
            se0.t()
            plansError.j(failure.localizedMessage ?: "Unknown error")
            // On failure, upgradePlans is set to od1.a so no plans from an earlier load remain.
            upgradePlans.j(od1.a)
        }
        // isLoading is cleared on every path that reaches the end.
        isLoading.j(false)
        return bc5.a
    }

    private fun fetchJson(result: Any?): Any? {
        val onFailure = receiver as ew0
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val failure: Exception = when (label) {
            0 -> {
                v07.b(result)
                try {
                    val connection: URLConnection = v54.a(slotB as v54).openConnection()
                    // The cast throws ClassCastException for a URL that does not open an HTTPS
                    // connection. The catch below turns that into an onFailure call carrying its
                    // message.
                    val httpsConnection = connection as HttpsURLConnection
                    httpsConnection.requestMethod = "GET"
                    httpsConnection.setRequestProperty("Accept", "application/json")
                    // Map headers are set after Accept, so a map entry named "Accept" replaces the
                    // default value.
                    for ((key, value) in slotC as Map<*, *>) {
                        httpsConnection.setRequestProperty(key as String?, value as String?)
                    }
                    val responseCode = httpsConnection.responseCode
                    // Only 200 counts as success. Any other code, other 2xx codes included, goes
                    // to onFailure; for example, a 204 gives "Bad response code: 204".
                    if (responseCode == 200) {
                        val inputStream: InputStream = httpsConnection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        while (true) {
                            // readLine drops line terminators and nothing is put back, so "{\n
                            // \"a\": 1\n}" is parsed as "{  \"a\": 1}". Whitespace between JSON
                            // tokens carries no meaning, so the parse is unaffected.
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        reader.close()
                        inputStream.close()
                        val json = ni2(builder.toString())
                        val onSuccess = slotF as SuspendBlocks
                        label = 1
                        // An exception thrown while starting onSuccess is caught below and also
                        // reported through onFailure.
                        if (onSuccess.invoke(json, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    label = 2
                    onFailure.invoke("Bad response code: $responseCode", this)
                    return unit
                } catch (e: Exception) {
                    e
                }
            }
            // A failure delivered when resuming after onSuccess or onFailure also ends in the
            // onFailure call at state 3.
            1, 2 -> try {
                v07.b(result)
                return unit
            } catch (e: Exception) {
                e
            }
            3 -> {
                v07.b(result)
                return unit
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // An exception with no message passes its toString() instead, which still names its class.
        val message = failure.message
        label = 3
        onFailure.invoke(message ?: failure.toString(), this)
        return unit
    }

    private fun launchFlow(result: Any?): Any? {
        when (label) {
            0 -> {
                v07.b(result)
                val scope = slotB as cp0?
                val mainDispatcher: c62 = fz2.a.e
                val block = u7(slotC as bo2?, slotF as zn2?, scope, receiver as sx1?, null)
                label = 1
                val launched = e97.g(mainDispatcher, block, this)
                val suspended = dp0.COROUTINE_SUSPENDED
                if (launched === suspended) {
                    return suspended
                }
            }
            1 -> v07.b(result)
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return bc5.a
    }

    private fun collectWithLock(result: Any?): Any? {
        val suspended = dp0.COROUTINE_SUSPENDED
        val mutex: tc3
        if (label == 2) {
            mutex = slotB as tc3
            try {
                v07.b(result)
            } catch (t: Throwable) {
                mutex.h(null)
                throw t
            }
        } else {
            val block: sx1
            when (label) {
                0 -> {
                    v07.b(result)
                    val lock = slotF as vc3
                    mutex = lock
                    block = receiver as sx1
                    slotB = mutex
                    // The block is kept typed as az4 and cast back to sx1 on resume, so receiver
                    // must be both.
                    slotC = block as az4
                    label = 1
                    if (lock.c(this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    block = (slotC as az4) as sx1
                    mutex = slotB as tc3
                    v07.b(result)
                }
                else -> {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val scoped: Any?
            try {
                val scopeBlock = ScopeBlocks(block, null, 2)
                // slotB must hold the mutex across the suspension because state 2 reads it back to
                // unlock. slotC is cleared because the block is no longer needed.
                slotB = mutex
                slotC = null
                label = 2
                scoped = fh7.b(scopeBlock, this)
            } catch (t: Throwable) {
                mutex.h(null)
                throw t
            }
            // Returning suspended keeps the mutex held. State 2 releases it once the scoped block
            // finishes.
            if (scoped === suspended) {
                return suspended
            }
        }
        // The mutex is released on every path out: a failed resume in state 2, a failure while
        // starting the scoped block, and normal completion here.
        mutex.h(null)
        return bc5.a
    }

    private fun collectWithContext(result: Any?): Any? {
        val continuation: eo0
        var value = result
        when (label) {
            0 -> {
                v07.b(result)
                val element = (slotB as cp0).coroutineContext.get(wh4.c)
                val dispatcher = element as wo0
                val database = slotC as ia4
                val context: uo0 = xg7.d(dispatcher as x, n65(dispatcher))
                val threadLocal = database.i
                val transactionContext = context.plus(u25(context, threadLocal))
                continuation = slotF as g20
                val block = receiver as SuspendBlocks
                slotB = continuation
                label = 1
                value = e97.g(transactionContext, block, this)
                val suspended = dp0.COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                continuation = slotB as eo0
                v07.b(result)
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The block's result goes to the continuation taken from slotF. slotB holds that
        // continuation across the suspension.
        continuation.resumeWith(value)
        return bc5.a
    }

    private fun logoutSettings(result: Any?): Any? {
        var viewModel = receiver as SettingsAppViewModel
        val logoutState = viewModel.logoutState
        val scope = slotF as cp0?
        val resumeAt = label
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        when (resumeAt) {
            0 -> {
                v07.b(result)
                logoutState.j(LogoutState.LOGGING_OUT)
                se0.y()
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    slotF = scope
                    slotB = null
                    label = 1
                    if (userRepository.logOut(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> logoutResult = try {
                v07.b(result)
                unit
            } catch (t: Throwable) {
                j94(t)
            }
            2 -> {
                viewModel = slotC as SettingsAppViewModel
                logoutResult = slotB
                removalResult = try {
                    v07.b(result)
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The order matches the other logout flows: LOGGING_OUT, logOut, installation removal only
        // on success, then LOGGED_OUT even if the removal failed.
        if (logoutResult !is j94) {
            if (resumeAt != 2) {
                se0.y()
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if (installationRepository.removeUser(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            if (removalResult !is j94) {
                se0.y()
            }
            val removalError = k94.a(removalResult)
            if (removalError != null) {
                LogOutlines.errorWithTree(
                    h35.a,
                    arrayOf<Any?>(),
                    "SettingsAppViewModel: Error on removing user from installation in Parse",
                    removalError
                )
            }
            viewModel.logoutState.j(LogoutState.LOGGED_OUT)
            se0.y()
        }
        val logoutError = k94.a(logoutResult)
        if (logoutError != null) {
            se0.t()
            logoutState.j(LogoutState.LOGOUT_ERROR)
            val crashlytics = tn1.a()
            crashlytics.b("SettingsAppViewModel: Error on logout from Main activity")
            crashlytics.c(logoutError)
        }
        return unit
    }

    private fun checkUpgradeAvailability(result: Any?): Any? {
        val subscription = receiver as Subscription
        val viewModel = slotF as UpgradeCheckViewModel
        val hasUpgradePlans = viewModel.hasUpgradePlans
        val outcome: Any? = run {
            val current: Subscription
            var value = result
            when (label) {
                0 -> {
                    v07.b(result)
                    try {
                        val service = viewModel.subscriptionService
                        val mnoProvider: MnoProvider = subscription.getSim().getMnoProvider()
                        val name = subscription.getPaymentProvider().getName()
                        slotC = null
                        // The subscription is parked in slotB so state 1 can test the plans
                        // against it.
                        slotB = subscription
                        label = 1
                        value = service.getPlans(mnoProvider, name, false, this)
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (value === suspended) {
                        return suspended
                    }
                    current = subscription
                }
                1 -> {
                    current = slotB as Subscription
                    try {
                        v07.b(result)
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                }
                else -> {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            try {
                val plans = value as Iterable<*>
                // The result is true as soon as one plan is an upgrade. An empty plan list gives
                // false.
                plans.any { PlanRules.isUpgradeFor(it as SubscriptionPlan?, current) }
            } catch (t: Throwable) {
                j94(t)
            }
        }
        if (outcome !is j94) {
            hasUpgradePlans.j(outcome as Boolean?)
        }
        val failure = k94.a(outcome)
        if (failure != null) {
            se0.t()
            LogOutlines.error(
                ConcatOutlines.concat("Failed to check upgrade plans for subscription ", subscription.getObjectId()),
                failure
            )
            // A failure is logged with the subscription id and reported as no upgrades.
            hasUpgradePlans.j(false)
        }
        return bc5.a
    }

    private fun checkSimAvailability(result: Any?): Any? {
        val inputMethod = receiver as String?
        val viewModel = slotC as SimTransferViewModel
        val simRepository = viewModel.simRepository
        val checkState = viewModel.checkState
        val iccId = slotF as String
        val alreadyInUse = SimCheckState.SIM_ALREADY_IN_USE
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val sim: Sim?
        val inUse: Any?
        if (label == 2) {
            sim = slotB as Sim?
            v07.b(result)
            inUse = result
        } else {
            val found: Any?
            when (label) {
                0 -> {
                    v07.b(result)
                    // startSession runs only if no session has started on this view model.
                    if (!viewModel.sessionStarted) {
                        viewModel.startSession()
                    }
                    se0.n()
                    tn1.a().b("Checking SIM availability for transfer")
                    val length = iccId.length
                    // The submission is tracked when the entry is at least 19 characters long or
                    // did not come from manual input. For example, 18 characters typed by hand are
                    // not tracked and are then rejected for length.
                    if (length >= 19 || inputMethod != "manual") {
                        viewModel.analytics.track(
                            "sim_transfer_iccid_submitted",
                            viewModel.analyticsScreen("transfer_sim"),
                            j13.d(bn3("input_length", length), bn3("input_method", inputMethod))
                        )
                    }
                    checkState.j(SimCheckState.SEARCHING)
                    val inputLength = iccId.length
                    // Only 19 or 20 characters pass. SEARCHING was posted just before, so a length
                    // error replaces it.
                    if (inputLength != 19 && inputLength != 20) {
                        val lengthError = SimCheckState.ICC_ID_LENGTH
                        checkState.j(lengthError)
                        se0.s()
                        val message = StringOutlines.withCount(iccId.length, "Invalid ICCID length: ")
                        tn1.a().b(message)
                        viewModel.reportCheck(lengthError, iccId.length, inputMethod, null)
                        return unit
                    }
                    val subscription = viewModel.subscription.d() as Subscription?
                    val currentIccId = subscription?.getSim()?.getIccId()
                    // The SIM already on the current subscription is matched first, so no
                    // repository lookup is made for it.
                    if (fh2.a(currentIccId, iccId)) {
                        checkState.j(alreadyInUse)
                        se0.n()
                        tn1.a().b("SIM already in use")
                        viewModel.reportCheck(alreadyInUse, iccId.length, inputMethod, null)
                        return unit
                    }
                    label = 1
                    found = SimRepository.findByIccId(iccId)
                    if (found === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    v07.b(result)
                    found = result
                }
                else -> {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            sim = found as Sim?
            if (sim == null) {
                val notFound = SimCheckState.SIM_NOT_FOUND
                checkState.j(notFound)
                se0.n()
                tn1.a().b("SIM not found")
                viewModel.reportCheck(notFound, iccId.length, inputMethod, null)
                return unit
            }
            // The found sim is parked in slotB so state 2 can finish after isInUse resumes.
            slotB = sim
            label = 2
            inUse = SimRepository.isInUse(sim)
            if (inUse === suspended) {
                return suspended
            }
        }
        if (inUse as Boolean) {
            checkState.j(alreadyInUse)
            se0.n()
            tn1.a().b("SIM in use")
            viewModel.reportCheck(alreadyInUse, iccId.length, inputMethod, null)
            return unit
        }
        val available = SimCheckState.SIM_AVAILABLE
        checkState.j(available)
        viewModel.selectedSim.j(sim)
        se0.n()
        tn1.a().b("SIM available for transfer")
        // Only the available outcome reports a country. Every other reportCheck call passes null.
        viewModel.reportCheck(available, iccId.length, inputMethod, sim!!.getMnoProvider().getCountry())
        return unit
    }

    private fun observeTables(result: Any?): Any? {
        val tableIds = slotF as IntArray
        val tracker = slotC as n85
        val suspended = dp0.COROUTINE_SUSPENDED
        val resumeAt = label
        val collector = slotB as wq1?
        var transactionContext: Any? = null
        var syncing = false
        when (resumeAt) {
            0 -> {
                v07.b(result)
                val observed = tracker.h
                // The counts are read and written only while holding observed.a. The unlock sits
                // in finally so a failure inside the loop cannot leave the lock held.
                val lock: ReentrantLock = observed.a
                lock.lock()
                val changed: Boolean
                try {
                    var added = false
                    // These are per-table reference counts, so several observers of one table
                    // share a single entry. Only a table going from 0 to 1 sets observed.d and
                    // added.
                    for (tableId in tableIds) {
                        val count = observed.b[tableId]
                        observed.b[tableId] = count + 1
                        if (count == 0L) {
                            observed.d = true
                            added = true
                        }
                    }
                    // A sync is started when this call added a table or when a flag left by
                    // earlier changes is still set. Pending changes are therefore pushed even when
                    // every requested table was already observed.
                    changed = added || observed.d || observed.f
                } finally {
                    lock.unlock()
                }
                if (changed) {
                    slotB = collector
                    label = 1
                    // State 1 resumes with the context returned here, and the sync below runs in
                    // it.
                    transactionContext = si7.b(tracker.a, false, this)
                    if (transactionContext === suspended) {
                        return suspended
                    }
                    syncing = true
                }
            }
            1 -> {
                v07.b(result)
                transactionContext = result
                syncing = true
            }
            2 -> v07.b(result)
            3 -> {}
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (syncing) {
            val syncBlock = TrackerBlocks(tracker, null, 18)
            slotB = collector
            label = 2
            // slotB keeps the collector across this suspension. After the sync, the flow always
            // goes on to the invalidation step.
            if (e97.g(transactionContext as uo0, syncBlock, this) === suspended) {
                return suspended
            }
        }
        // State 3 is reached only after invalidation.v, which does not return normally. Resuming
        // here either rethrows the stored failure from v07.b or, if that returns, throws
        // KotlinNothingValueException, so this branch always ends with a throwable.
        val failure: Throwable = if (resumeAt == 3) {
            try {
                v07.b(result)
                throw KotlinNothingValueException()
            } catch (t: Throwable) {
                t
            }
        } else {
            try {
                val ref = q34()
                val invalidation = tracker.i
                val block = z30(ref, collector, receiver as Array<String>, tableIds)
                slotB = null
                label = 3
                // The value of v is never used. This path returns suspended at once, and the next
                // resume lands in state 3.
                invalidation.v(block, this)
                return suspended
            } catch (t: Throwable) {
                t
            }
        }
        // Stop observing the tables before rethrowing.
        val observed = tracker.h
        val lock: ReentrantLock = observed.a
        lock.lock()
        try {
            // Each id gives back exactly one of the counts taken in state 0, so duplicate ids stay
            // balanced. For example, [3, 3] raises table 3 by 2 on entry and lowers it by 2 here.
            // A count dropping from 1 to 0 sets observed.d so the tracker resyncs without that
            // table.
            for (tableId in tableIds) {
                val count = observed.b[tableId]
                observed.b[tableId] = count - 1
                if (count == 1L) {
                    observed.d = true
                }
            }
        } finally {
            lock.unlock()
        }
        throw failure
    }

    private fun loadGroupChat(result: Any?): Any? {
        val args = slotF as GroupChatArgs
        val groupId = args.groupId
        val viewModel = slotC as GroupChatViewModel
        val groupRepository = viewModel.groupRepository
        val scope = slotB as cp0?
        val suspended = dp0.COROUTINE_SUSPENDED
        val loaded: Any?
        when (label) {
            0 -> {
                v07.b(result)
                slotB = scope
                label = 1
                loaded = groupRepository.getGroup(groupId, this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                v07.b(result)
                loaded = result
            }
            2 -> {
                v07.b(result)
                return bc5.a
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val group = loaded as ChatGroupEntity?
        var title: String? = group?.name
        // The title falls back in order: the group name, unless mv4.z holds for it; then
        // args.title; then an empty title.
        if (title != null && mv4.z(title)) {
            title = null
        }
        if (title == null) {
            title = args.title ?: ""
        }
        val uiState = viewModel.uiState
        val current = uiState.Q() as GroupChatUiState
        // With no group loaded, both the members line and the avatar url are null.
        val membersText = if (group != null) {
            viewModel.context.getString(R.string.group_chat_members, group.memberCount)
        } else {
            null
        }
        val avatarUrl = group?.avatarUrl
        val header = GroupChatHeader(title, membersText, avatarUrl, true, false, true)
        uiState.S(null, current.copy(header = header))
        e97.b(scope, null, null, ChatLaunchBlocks(viewModel, args, null, 0), 3)
        se0.n()
        val dao = groupRepository.database.groupMessageDao()
        val messages = ix7.a(dao.database, arrayOf("GroupMessageEntity"), QueryBlocks(groupId, 11))
        val collectBlock = ChatCollectBlocks(viewModel, receiver as ParseUser?, null, 0)
        // slotB is cleared so the scope is not held during the collection. State 2 returns once
        // the messages collection ends.
        slotB = null
        label = 2
        if (xw7.d(messages, collectBlock, this) === suspended) {
            return suspended
        }
        return bc5.a
    }

    private fun handleUpgradePopupTracking(result: Any?): Any? {
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val outcome: Any? = run {
            val onTracking: sx1
            var value = result
            when (label) {
                0 -> {
                    v07.b(result)
                    val pending = slotF as a21
                    onTracking = receiver as sx1
                    try {
                        slotC = null
                        // onTracking is parked in slotB for the resume at state 1.
                        slotB = onTracking as az4
                        label = 1
                        value = pending.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                }
                1 -> {
                    onTracking = (slotB as az4) as sx1
                    try {
                        v07.b(result)
                    } catch (t: Throwable) {
                        return@run j94(t)
                    }
                }
                2 -> return@run try {
                    v07.b(result)
                    result
                } catch (t: Throwable) {
                    j94(t)
                }
                else -> {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            try {
                val tracking = value as UpgradePopupTracking?
                if (tracking == null) {
                    se0.B()
                    return@run unit
                }
                slotC = null
                slotB = null
                label = 2
                val handled = onTracking.invoke(tracking, this)
                if (handled === suspended) {
                    return suspended
                }
                handled
            } catch (t: Throwable) {
                j94(t)
            }
        }
        // Failures of the await or of the callback are not rethrown. Only se0.t runs.
        if (k94.a(outcome) != null) {
            se0.t()
        }
        return unit
    }

    private fun logoutFromInstallation(result: Any?): Any? {
        var viewModel = receiver as UserSettingsViewModel
        val logoutState = viewModel.logoutState
        val scope = slotF as cp0?
        val resumeAt = label
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        val logoutResult: Any?
        var removalResult: Any? = null
        when (resumeAt) {
            0 -> {
                v07.b(result)
                logoutState.j(LogoutState.LOGGING_OUT)
                logoutResult = try {
                    val userRepository = viewModel.userRepository
                    slotF = scope
                    slotB = null
                    label = 1
                    if (userRepository.logOut(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> logoutResult = try {
                v07.b(result)
                unit
            } catch (t: Throwable) {
                j94(t)
            }
            2 -> {
                viewModel = slotC as UserSettingsViewModel
                logoutResult = slotB
                removalResult = try {
                    v07.b(result)
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Removal from the installation is attempted only after a successful logOut. A removal
        // failure is logged without blocking LOGGED_OUT.
        if (logoutResult !is j94) {
            if (resumeAt != 2) {
                removalResult = try {
                    val installationRepository = viewModel.installationRepository
                    slotF = null
                    slotB = logoutResult
                    slotC = viewModel
                    label = 2
                    if (installationRepository.removeUser(this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            val removalError = k94.a(removalResult)
            if (removalError != null) {
                LogOutlines.error("Error on removing user from installation in Parse", removalError)
            }
            viewModel.logoutState.j(LogoutState.LOGGED_OUT)
        }
        val logoutError = k94.a(logoutResult)
        if (logoutError != null) {
            logoutState.j(LogoutState.LOGOUT_ERROR)
            val crashlytics = tn1.a()
            crashlytics.b("Error on logout from Main activity")
            crashlytics.c(logoutError)
        }
        return unit
    }

    private fun updateProfileImage(result: Any?): Any? {
        val wearer = slotF as Wearer
        val viewModel = slotC as ProfileViewModel
        val updateState = viewModel.updateState
        val profileRepository = viewModel.profileRepository
        val unit = bc5.a
        val outcome: Any? = when (label) {
            0 -> {
                v07.b(result)
                val image = receiver as String?
                try {
                    slotB = null
                    label = 1
                    val updated = profileRepository.updateImage(wearer, image, this)
                    val suspended = dp0.COROUTINE_SUSPENDED
                    if (updated === suspended) {
                        return suspended
                    }
                    unit
                } catch (t: Throwable) {
                    j94(t)
                }
            }
            1 -> try {
                v07.b(result)
                unit
            } catch (t: Throwable) {
                j94(t)
            }
            else -> {
                ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val update = ProfileUpdate.UpdateImage
        if (outcome !is j94) {
            updateState.j(UiState(UiStatus.UPDATING_SUCCESS, wearer, update))
        }
        val failure = k94.a(outcome)
        if (failure != null) {
            val crashlytics = tn1.a()
            crashlytics.b("Error updating profile image")
            crashlytics.c(failure)
            // Unsaved changes on the wearer are discarded on failure, so the error state carries
            // the wearer without the new image.
            if (wearer.isDirty()) {
                wearer.revert()
            }
            updateState.j(UiState(UiStatus.UPDATING_ERROR, wearer, update))
        }
        return unit
    }

    /**
     * Copies the captured arguments into a new instance with the same caseId. value, the first
     * invoke argument, is stored in whichever slot the body reads it from.
     */
    override fun create(value: Any?, completion: eo0): eo0 {
        val e = receiver
        return when (caseId) {
            0 -> ContinuationBlocks(slotF as AddGroupMembersViewModel?, e as List<*>?, completion, 0)
            1 -> ContinuationBlocks(slotF as GroupMembersViewModel?, e as List<*>?, completion, 1)
            2 -> ContinuationBlocks(
                slotB as uq1?, slotC as e90?, slotF as ChatListViewModel?, e as ParseUser?, completion, 2
            )
            3 -> ContinuationBlocks(slotC as ChatRepository?, slotF as Wearer?, e as ParseUser?, completion, 3)
                .also { it.slotB = value }
            4 -> ContinuationBlocks(
                slotB as tz?, slotC as qu5?, slotF as AtomicInteger?, e as ListenableFuture<*>?, completion, 4
            )
            5 -> ContinuationBlocks(
                slotB as ConstraintTrackingWorker?, slotC as qs2?, slotF as tz?, e as qu5?, completion, 5
            )
            6 -> ContinuationBlocks(
                slotB as SignUpHandler?, slotC as qc3?, slotF as GoogleSignUpService?, e as HashMap<*, *>?,
                completion, 6
            )
            7 -> ContinuationBlocks(slotC as GpsSettingsViewModel?, slotF as Wearer?, e as GpsMode?, completion, 7)
                .also { it.slotB = value }
            8 -> ContinuationBlocks(slotB as ChatGroup?, slotC as String?, slotF as String?, e as Int?, completion, 8)
            9 -> ContinuationBlocks(
                slotB as String?, slotC as ChatGroup?, slotF as String?, e as ByteArray?, completion, 9
            )
            10 -> ContinuationBlocks(
                slotB as DeletionViewModel?, slotC as String?, slotF as String?, e as String?, completion, 10
            )
            // For case 11, value lands in slotF, which logoutUser reads as its scope.
            11 -> ContinuationBlocks(e as MainViewModel?, completion, 11).also { it.slotF = value }
            12 -> ContinuationBlocks(e as MainViewModel?, slotB as ArrayList<*>?, completion)
                .also { it.slotF = value }
            13 -> ContinuationBlocks(
                slotC as SubscriptionViewModel?, slotF as LinkedHashMap<*, *>?, e as String?, completion, 13
            ).also { it.slotB = value }
            14 -> ContinuationBlocks(slotC as SubscriptionViewModel?, slotF as ParseUser?, e as String?, completion, 14)
                .also { it.slotB = value }
            15 -> ContinuationBlocks(
                slotC as SubscriptionPlansViewModel?, slotF as String?, e as String?, completion, 15
            ).also { it.slotB = value }
            16 -> ContinuationBlocks(slotF as SubscriptionPlansViewModel?, e as Subscription?, completion, 16)
                .also { it.slotC = value }
            17 -> ContinuationBlocks(
                slotB as v54?, slotC as Map<*, *>?, slotF as SuspendBlocks?, e as ew0?, completion, 17
            )
            18 -> ContinuationBlocks(slotF as vc3?, e as sx1?, completion, 18)
            19 -> ContinuationBlocks(slotC as bo2?, slotF as zn2?, e as sx1?, completion, 19)
                .also { it.slotB = value }
            20 -> ContinuationBlocks(slotC as ia4?, slotF as g20?, e as SuspendBlocks?, completion, 20)
                .also { it.slotB = value }
            21 -> ContinuationBlocks(e as SettingsAppViewModel?, completion, 21).also { it.slotF = value }
            22 -> ContinuationBlocks(slotF as UpgradeCheckViewModel?, e as Subscription?, completion, 22)
                .also { it.slotC = value }
            23 -> ContinuationBlocks(slotC as SimTransferViewModel?, slotF as String?, e as String?, completion, 23)
            24 -> ContinuationBlocks(slotC as n85?, slotF as IntArray?, e as Array<String>?, completion, 24)
                .also { it.slotB = value }
            25 -> ContinuationBlocks(
                slotC as GroupChatViewModel?, slotF as GroupChatArgs?, e as ParseUser?, completion, 25
            ).also { it.slotB = value }
            26 -> ContinuationBlocks(slotF as a21?, e as sx1?, completion, 26).also { it.slotC = value }
            27 -> ContinuationBlocks(e as UserSettingsViewModel?, completion, 27).also { it.slotF = value }
            28 -> ContinuationBlocks(slotC as ProfileViewModel?, slotF as Wearer?, e as String?, completion, 28)
                .also { it.slotB = value }
            else -> ContinuationBlocks(slotB as qs2?, slotC as qu5?, slotF as cu5?, e as Context?, completion, 29)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance through create, so this object's label and slots
        // never advance. Every call starts its own run at state 0.
        val resumed = (create(p1, p2 as eo0) as ContinuationBlocks).invokeSuspend(bc5.a)
        // observeTables never finishes with a value. Each of its paths either returns the
        // suspended marker or throws, so for caseId 24 invoke always reports suspension, whatever
        // invokeSuspend handed back.
        if (caseId == 24) {
            return dp0.COROUTINE_SUSPENDED
        }
        return resumed
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = bc5.a
        val suspended = dp0.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val memberIds = receiver as List<*>?
                val viewModel = slotF as AddGroupMembersViewModel
                val errorText = viewModel.errorText
                val memberRepository = viewModel.memberRepository
                val isLoading = viewModel.isLoading
                val resumeAt = label
                if (resumeAt == 0) {
                    v07.b(result)
                    isLoading.j(true)
                    errorText.j(null)
                } else if (resumeAt != 1) {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    try {
                        val watchUsers: List<*>
                        val candidates: List<*>
                        // When no watch user has a watch, the background lookup is skipped and
                        // watchMembers stays od1.a for the merge below.
                        var watchMembers: Any? = od1.a
                        if (resumeAt == 0) {
                            watchUsers = GroupMemberRepository.watchUsersOf(memberIds)
                            se0.n()
                            val wearers = ArrayList<Any?>()
                            for (user in watchUsers) {
                                val watch = (user as WatchUser).getWatch()
                                if (watch != null) {
                                    wearers.add(watch)
                                }
                            }
                            candidates = GroupMemberRepository.membersOf(memberIds)
                            // watchUsers and candidates are parked in slotB and slotC because
                            // state 1 needs both after the lookup resumes.
                            slotB = watchUsers
                            slotC = candidates
                            label = 1
                            if (wearers.isNotEmpty()) {
                                watchMembers = e97.g(
                                    memberRepository.dispatcher,
                                    SuspendBlocks(wearers, memberRepository, null, 3),
                                    this
                                )
                            }
                            if (watchMembers === suspended) {
                                return suspended
                            }
                        } else {
                            candidates = slotC as ArrayList<*>
                            watchUsers = slotB as ArrayList<*>
                            v07.b(result)
                            watchMembers = result
                        }
                        // Candidates come before watch members, so on a duplicate id the candidate
                        // copy is kept. For example, candidates [id1] and watch members [id1, id2]
                        // give [id1 from candidates, id2].
                        val combined = vf0.F(candidates as Collection<Any?>, watchMembers as List<Any?>)
                        val seenIds = HashSet<Any?>()
                        val distinct = ArrayList<Any?>()
                        for (member in combined) {
                            if (seenIds.add((member as GroupMember).id)) {
                                distinct.add(member)
                            }
                        }
                        val available = ArrayList<Any?>()
                        for (member in distinct) {
                            if (!viewModel.excludedIds.contains((member as GroupMember).id)) {
                                available.add(member)
                            }
                        }
                        se0.n()
                        viewModel.availability.j(
                            if (watchUsers.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else if (available.isEmpty()) {
                                MemberAvailability.NO_AVAILABLE_MEMBERS
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        viewModel.availableMembers.j(available)
                    } catch (e: Exception) {
                        se0.t()
                        val crashlytics = tn1.a()
                        crashlytics.b("AddGroupMembersViewModel: Error loading members")
                        crashlytics.c(e)
                        val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
                        errorText.j(message)
                    }
                } catch (t: Throwable) {
                    isLoading.j(false)
                    throw t
                }
                isLoading.j(false)
                return unit
            }
            1 -> {
                val memberIds = receiver as List<*>?
                val viewModel = slotF as GroupMembersViewModel
                val members = viewModel.members
                val availability = viewModel.availability
                val errorText = viewModel.errorText
                val memberRepository = viewModel.memberRepository
                val isLoading = viewModel.isLoading
                val resumeAt = label
                if (resumeAt == 0) {
                    v07.b(result)
                    isLoading.i(true)
                    errorText.i(null)
                } else if (resumeAt != 1) {
                    ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    try {
                        val watchUsers: List<*>
                        val candidates: List<*>
                        var watchMembers: Any? = od1.a
                        if (resumeAt == 0) {
                            watchUsers = GroupMemberRepository.watchUsersOf(memberIds)
                            se0.n()
                            val wearers = ArrayList<Any?>()
                            for (user in watchUsers) {
                                val watch = (user as WatchUser).getWatch()
                                if (watch != null) {
                                    wearers.add(watch)
                                }
                            }
                            candidates = GroupMemberRepository.membersOf(memberIds)
                            slotB = watchUsers
                            slotC = candidates
                            label = 1
                            if (wearers.isNotEmpty()) {
                                watchMembers = e97.g(
                                    memberRepository.dispatcher,
                                    SuspendBlocks(wearers, memberRepository, null, 3),
                                    this
                                )
                            }
                            if (watchMembers === suspended) {
                                return suspended
                            }
                        } else {
                            candidates = slotC as ArrayList<*>
                            watchUsers = slotB as ArrayList<*>
                            v07.b(result)
                            watchMembers = result
                        }
                        val combined = vf0.F(candidates as Collection<Any?>, watchMembers as List<Any?>)
                        val seenIds = HashSet<Any?>()
                        val distinct = ArrayList<Any?>()
                        for (member in combined) {
                            if (seenIds.add((member as GroupMember).id)) {
                                distinct.add(member)
                            }
                        }
                        // Unlike the add-members case, no excludedIds filter applies here, so
                        // every distinct member is listed.
                        se0.n()
                        availability.i(
                            if (watchUsers.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else if (distinct.isEmpty()) {
                                MemberAvailability.NO_AVAILABLE_MEMBERS
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        members.i(distinct)
                    } catch (e: Exception) {
                        // On failure the error text is still shown, but members fall back to
                        // membersOf(memberIds). Availability is AVAILABLE when that list is
                        // non-empty and NO_COMPATIBLE_WATCHES otherwise.
                        se0.t()
                        val message = e.message ?: viewModel.context.getString(R.string.error_loading_members)
                        errorText.i(message)
                        val fallback = GroupMemberRepository.membersOf(memberIds)
                        availability.i(
                            if (fallback.isEmpty()) {
                                MemberAvailability.NO_COMPATIBLE_WATCHES
                            } else {
                                MemberAvailability.AVAILABLE
                            }
                        )
                        members.i(fallback)
                    }
                } catch (t: Throwable) {
                    isLoading.i(false)
                    throw t
                }
                isLoading.i(false)
                return unit
            }
            2 -> {
                val viewModel = slotF as ChatListViewModel
                val failure: Exception = when (label) {
                    0 -> {
                        v07.b(result)
                        try {
                            val chats = slotB as uq1?
                            val cachedChats = slotC as e90?
                            val merge = ChatListMerge(viewModel, receiver as ParseUser?, null)
                            val collector = CollectorBlocks(viewModel, 1)
                            label = 1
                            val flows = arrayOf<uq1?>(chats, cachedChats)
                            // Both chat flows are combined through ChatListMerge and fed to the
                            // collector.
                            val combined = af7.a(this, collector, rr1.a, CombineBlocks(merge, null, 1), flows)
                            return if (combined === suspended) suspended else unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        v07.b(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failure while collecting is logged, its message is shown and loading is
                // cleared.
                TreeLogOutlines.error(
                    h35.a, arrayOf<Any?>(), "ChatListViewModel: Error collecting chat list flows", failure
                )
                viewModel.errorMessage.j(failure.message)
                viewModel.isLoading.j(false)
                return unit
            }
            3 -> {
                val user = receiver as ParseUser?
                val wearer = slotF as Wearer
                val repository = slotC as ChatRepository
                val collector = slotB as wq1?
                val loaded: Any?
                when (label) {
                    0 -> {
                        v07.b(result)
                        slotB = collector
                        label = 1
                        loaded = repository.loadChat(wearer, user, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v07.b(result)
                        loaded = result
                    }
                    2 -> {
                        v07.b(result)
                        return unit
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val chat = loaded as ChatRoom?
                val chatId = ChatRepository.chatIdFor(chat, wearer, user)
                se0.n()
                val dao = repository.database.chatDao()
                val chatFlow = ix7.a(dao.database, arrayOf("ChatEntity"), QueryBlocks(chatId, 2))
                slotB = null
                label = 2
                if (collector is b35) {
                    throw collector.a
                }
                val collected = chatFlow.a(collector, this)
                return if (collected === suspended) suspended else unit
            }
            4 -> {
                val count: Any?
                when (label) {
                    0 -> {
                        v07.b(result)
                        val constraints = slotB as tz?
                        val workSpec = slotC as qu5?
                        label = 1
                        count = qm0.a(constraints, workSpec, this)
                        if (count === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v07.b(result)
                        count = result
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The count is stored before the future is cancelled with interruption.
                val intValue = (count as Number).toInt()
                (slotF as AtomicInteger).set(intValue)
                (receiver as ListenableFuture<*>).cancel(true)
                return unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        v07.b(result)
                        val worker = slotB as ConstraintTrackingWorker?
                        val delegate = slotC as qs2?
                        val constraints = slotF as tz?
                        val workSpec = receiver as qu5?
                        label = 1
                        return ConstraintTrackingWorker.d(worker, delegate, constraints, workSpec, this)
                    }
                    1 -> {
                        v07.b(result)
                        return result
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            6 -> {
                val resultState = slotC as qc3?
                val handler = slotB as SignUpHandler
                when (label) {
                    0 -> {
                        v07.b(result)
                        try {
                            val signUp = LaunchedBlocks(
                                slotF as GoogleSignUpService?, handler, receiver as HashMap<*, *>?, null, 5
                            )
                            label = 1
                            if (e97.g(mz0.c, signUp, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            // Every Exception from the sign-up goes to handler.onError, and none
                            // leaves this coroutine.
                            handler.onError(resultState, e)
                            return unit
                        }
                    }
                    1 -> try {
                        v07.b(result)
                    } catch (e: Exception) {
                        handler.onError(resultState, e)
                        return unit
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Sign-up counts as success only if a current user exists afterwards.
                    // Otherwise onError gets an IllegalStateException.
                    val currentUser = ParseUser.getCurrentUser()
                    if (currentUser != null) {
                        handler.onSuccess(resultState, SignedInUser(currentUser))
                        return unit
                    }
                    handler.onError(resultState, IllegalStateException("Google sign up returned no current user"))
                    return unit
                } catch (e: Exception) {
                    handler.onError(resultState, e)
                    return unit
                }
            }
            7 -> {
                val wearer = slotF as Wearer
                val viewModel = slotC as GpsSettingsViewModel
                val outcome: Any? = when (label) {
                    0 -> {
                        v07.b(result)
                        val mode = receiver as GpsMode
                        try {
                            viewModel.prepareSettings()
                            val settings: WatchSettings = wearer.getSettings()
                            // The new frequency is set on the in-memory settings before saving. A
                            // failed save is undone by the revert below.
                            settings.setGpsFrequencySeconds(mode.frequencySeconds)
                            slotB = null
                            label = 1
                            if (SettingsSaver.save(settings, this) === suspended) {
                                return suspended
                            }
                            unit
                        } catch (t: Throwable) {
                            j94(t)
                        }
                    }
                    1 -> try {
                        v07.b(result)
                        unit
                    } catch (t: Throwable) {
                        j94(t)
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (outcome !is j94) {
                    viewModel.updateState.j(UiState(UiStatus.UPDATING_SUCCESS, wearer, null))
                }
                val failure = k94.a(outcome)
                if (failure != null) {
                    val crashlytics = tn1.a()
                    crashlytics.b("Error saving GPS mode")
                    crashlytics.c(failure)
                    // prepareSettings runs again before the settings are read. The revert drops
                    // the unsaved frequency so the wearer keeps its last saved value.
                    viewModel.prepareSettings()
                    val settings: ParseObject = wearer.getSettings()
                    settings.revert()
                    viewModel.updateState.j(UiState(UiStatus.UPDATING_ERROR, wearer, null))
                }
                return unit
            }
            8 -> {
                val page: Any?
                try {
                    when (label) {
                        0 -> {
                            v07.b(result)
                            // Messages come newest first by ulid. Both bounds are exclusive, so
                            // after "A" and before "C" return only ulids strictly between them. A
                            // null limit leaves the query's default limit.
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
                            label = 1
                            @Suppress("UNCHECKED_CAST")
                            val find = ParseQuery<GroupMessage>::suspendFind as (ParseQuery<GroupMessage>, eo0) -> Any?
                            page = find(query, this)
                            if (page === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            v07.b(result)
                            page = result
                        }
                        else -> {
                            ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    return page as List<*>?
                } catch (e: Exception) {
                    // Any Exception is logged and an od1.a page is returned instead of throwing,
                    // so callers never see the failure itself.
                    TreeLogOutlines.error(
                        h35.a, arrayOf<Any?>(), "GroupMessageNetworkDataSource: Error in getMessagesPage", e
                    )
                    return od1.a
                }
            }
            9 -> {
                val avatarBytes = receiver as ByteArray?
                val group = slotC as ChatGroup
                var updated = false
                try {
                    when (label) {
                        0 -> {
                            v07.b(result)
                            val name = slotB as String?
                            if (name != null) {
                                group.setName(name)
                            }
                            val description = slotF as String?
                            if (description != null) {
                                group.setGroupDescription(description)
                            }
                            // The avatar file is uploaded with a blocking save before the group is
                            // saved, so the group is saved referencing a stored file.
                            if (avatarBytes != null) {
                                val file = ParseFile("group_avatar.jpg", avatarBytes)
                                file.save()
                                group.setAvatar(file)
                            }
                            label = 1
                            @Suppress("UNCHECKED_CAST")
                            val save = ParseObject::suspendSave as (ParseObject, eo0) -> Any?
                            if (save(group, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> v07.b(result)
                        else -> {
                            ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    se0.n()
                    updated = true
                } catch (e: Exception) {
                    TreeLogOutlines.error(h35.a, arrayOf<Any?>(), "GroupNetworkDataSource: Error in updateGroup", e)
                }
                // Returns true only when the group save completed. Null name, description or bytes
                // leave those fields as they were.
                return updated
            }
            10 -> return deleteRemoteFile(result)
            11 -> return logoutUser(result)
            12 -> return sendRequests(result)
            13 -> return createSubscriptionUserInfo(result)
            14 -> return loadSubscriptionUserInfo(result)
            15 -> return submitPromoCode(result)
            16 -> return filterUpgradePlans(result)
            17 -> return fetchJson(result)
            18 -> return collectWithLock(result)
            19 -> return launchFlow(result)
            20 -> return collectWithContext(result)
            21 -> return logoutSettings(result)
            22 -> return checkUpgradeAvailability(result)
            23 -> return checkSimAvailability(result)
            24 -> return observeTables(result)
            25 -> return loadGroupChat(result)
            26 -> return handleUpgradePopupTracking(result)
            27 -> return logoutFromInstallation(result)
            28 -> return updateProfileImage(result)
            else -> {
                val workerName = (slotC as qu5).c
                val worker = slotB as qs2
                val foreground: Any?
                when (label) {
                    0 -> {
                        v07.b(result)
                        val future = worker.a()
                        label = 1
                        foreground = gv5.a(future, worker, this)
                        if (foreground === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v07.b(result)
                        foreground = result
                    }
                    2 -> {
                        v07.b(result)
                        return result
                    }
                    else -> {
                        ErrorOutlines.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val foregroundInfo = foreground as dt1?
                if (foregroundInfo == null) {
                    ErrorOutlines.illegalState(
                        StringOutlines.concat(
                            "Worker was marked important (", workerName, ") but did not provide ForegroundInfo"
                        )
                    )
                    return null
                }
                val tag = au5.a
                iw2.i().e(tag, "Updating notification for $workerName")
                val updater = slotF as cu5
                val context = receiver as Context?
                val id: UUID = worker.b.a
                val executor = updater.a.b as gi4
                val update = bu5(updater, id, foregroundInfo, context)
                // The notification update runs on the worker's executor, and state 2 returns the
                // awaited result unchanged.
                val future = da7.c(RunnableBlocks(23, executor, update))
                label = 2
                return a68.a(future, this)
            }
        }
    }
}
