/*
 * Runs one of several suspend bodies chosen by variant, each written as a state machine driven by
 * label. On the first call (label 0), a body does its synchronous work, sets label and starts a
 * suspending call, returning COROUTINE_SUSPENDED if that call suspends; the resume re-enters
 * invokeSuspend with the Result and continues after that call. Variant 4 waits a second and then
 * reports unmet network constraints, 8 and 11 run a caller's block (11 only inside a transaction
 * context), 9 turns fetched settings into cached configs, 13 updates session data with a
 * new-session fallback, 16 drains a message queue, 17 loads a set and then runs a completion
 * callback, 18 emits one value and 20 processes items. target and param carry the constructor
 * inputs, and some variants also reuse target to keep a value across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

// Library-internal cases moved out of SuspendTaskLambda2 (4, 8, 9, 11, 13, 16, 17, 18 of invokeSuspend, and 20 with processItems (ItemProcessor, item state processing): WorkManager network constraint timeout, Firebase sessions settings fetch and lifecycle, Room transaction block, DataStore actor queue, flow/finally plumbing): no app code creates them; left out of the build, see README
import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.ensureActive

/**
 * The instance is its own continuation: every suspending call below receives this, so a resume
 * always comes back into invokeSuspend with the same variant, target and param.
 */
class SuspendTaskLambda2LibraryCases : SuspendLambda {
    /**
     * 0 before the first run, then the number of the suspension point last passed; a value that a
     * variant does not expect raises the 'resume before invoke' error.
     */
    var label: Int = 0
    /**
     * Selects the body in invokeSuspend; any value other than 4, 8, 9, 11, 13, 16, 17, 18 or 20
     * throws on every call.
     */
    val variant: Int
    val param: Any?
    var target: Any? = null

    /**
     * Passes arity 2 and the completion to SuspendLambda, with completion cast unchecked to
     * Continuation<Any?>.
     */
    constructor(target: Any?, param: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.target = target
        this.param = param
    }

    /**
     * Two-state machine for variant 20: at label 0 it hands target (an ItemProcessor) and param (a
     * list) to ItemProcessor.processAll with this as continuation; at label 1 it only rethrows a
     * failure before returning Unit.
     */
    private fun processItems(result: Result<Any?>): Any? {
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed resume Result rethrows here, so an exception from processAll ends the
            // coroutine.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val processor = this.target as ItemProcessor
            val items = this.param as ArrayList<*>
            // label is set before the call so that a resume, which can arrive before processAll
            // returns, takes the state 1 branch.
            this.label = 1
            val value = ItemProcessor.processAll(processor, items, this)
            val suspended = COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = Unit
        when (variant) {
            4 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // Runs delay(1000) with this as its continuation; if it suspends, the resume
                    // at label 1 falls through to the log and send below.
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Both the immediate path and the resumed path reach this point, so the constraint
                // message is sent once per run.
                WorkLogger.get().debug(NetworkConstraintTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (param as ConstraintChannel).trySend(ConstraintsUnmet(7))
                return outcome
            }
            8 -> {
                val state = this.label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                        // After a successful resume, the block's return value comes in through the
                        // Result and becomes this coroutine's result.
                        value = result.getOrNull()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // target holds a two-argument block that is called with param and this, so its
                    // own suspensions resume this lambda at label 1.
                    val block = this.target as (Any?, Any?) -> Any?
                    this.label = 1
                    value = block.invoke(param, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            9 -> {
                val fetcher = param as SessionSettingsFetcher
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val settings = this.target as SettingsJson
                    Log.d("FirebaseSessions", "Fetched settings: " + settings)
                    // Each setting stays null when its key is absent, so settings without
                    // app_quality give all-null configs with the default cache duration.
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    if (settings.values.containsKey("app_quality")) {
                        val appQuality = settings.get("app_quality") as SettingsJson
                        val values = appQuality.values
                        // A JSONException while reading one key leaves the later keys null but
                        // keeps the values read before it.
                        try {
                            sessionsEnabled = if (values.containsKey("sessions_enabled"))
                                appQuality.get("sessions_enabled") as Boolean? else null
                            samplingRate = if (values.containsKey("sampling_rate"))
                                appQuality.get("sampling_rate") as Double? else null
                            sessionTimeout = if (values.containsKey("session_timeout_seconds"))
                                appQuality.get("session_timeout_seconds") as Int? else null
                            if (values.containsKey("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int?
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val cache = fetcher.settingsCache
                    // Example: with no cache_duration key, DEFAULT_CACHE_DURATION is used; a value
                    // of 3600 is stored as is.
                    val duration = if (cacheDuration != null) cacheDuration else SessionSettingsFetcher.DEFAULT_CACHE_DURATION
                    // The current time in milliseconds is stored with the configs along with the
                    // chosen cache duration.
                    val now = TimeSource.currentTime().millis
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, now)
                    this.label = 1
                    // If update suspends, the resume at label 1 only rethrows a failure, so no
                    // further work follows the update.
                    if (cache.update(configs, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            11 -> {
                val state = this.label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                        value = result.getOrNull()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The block runs only if the scope's context holds a TransactionContext.KEY
                    // element; otherwise the error below ends the coroutine without running it.
                    if ((this.target as CoroutineScope).coroutineContext[TransactionContext.KEY] != null) {
                        val block = param as (Any?) -> Any?
                        this.label = 1
                        // The block receives this as its continuation, so its result is either
                        // returned now or delivered later at label 1.
                        value = block.invoke(this)
                        if (value === suspended) {
                            value = suspended
                        }
                    } else {
                        throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                }
                return value
            }
            13 -> {
                val session = param as SessionState
                val lifecycle = this.target as SessionLifecycle
                val state = this.label
                // error is assigned only in the two catch blocks, and the fallback code is reached
                // only through one of them.
                lateinit var error: Exception
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            result.getOrThrow()
                            return outcome
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume after updateData: success returns at once, while a failure is caught
                    // so that the same fallback runs as for an immediate failure.
                    try {
                        result.getOrThrow()
                        return outcome
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val dataStore = lifecycle.sessionDataStore
                        val update = SessionUpdateTask(lifecycle, null, 1)
                        this.label = 1
                        // When updateData suspends, label 1 routes the resume into the try block
                        // above.
                        if (dataStore.updateData(update, this) === suspended) {
                            return suspended
                        }
                        return outcome
                    } catch (e: Exception) {
                        error = e
                    }
                }
                Log.d("FirebaseSessions",
                    "App foregrounded, failed to update data. Message: " + error.message)
                // The failure is only logged unless isSessionExpired reports the current session
                // expired; only then is it replaced.
                if (!lifecycle.isSessionExpired(session)) {
                    return outcome
                }
                // A new session is generated from the old details and stored in localSessionData,
                // and its start runs in a separate coroutine on the starter's background context
                // that this lambda does not wait for.
                val details = lifecycle.sessionGenerator.generateNewSession(session.sessionDetails)
                lifecycle.localSessionData = SessionState.copyWith(session, details, null, null, 4)
                val starter = lifecycle.sessionStarter
                CoroutineScope(starter.backgroundContext).launch(block = SessionStartTask(starter, details, null) as suspend CoroutineScope.() -> Unit)
                val sessionId = details.sessionId
                this.label = 2
                // Listeners are told about the new id with source FALLBACK; label 2 makes the
                // resume just rethrow any failure and return.
                if (SessionLifecycle.notifySessionChanged(lifecycle, sessionId, SessionSource.FALLBACK, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            16 -> {
                val actor = param as MessageQueueActor
                val state = this.label
                var handler: MessageHandler? = null
                var message: Any? = null
                // 0: receive the next message, 1: hand it to the consumer, 2: count it as done
                var step: Int
                // On resume, the step is rebuilt from label: label 1 means the receive finished,
                // so the handler saved in target and the received message continue at step 1;
                // label 2 means the handler finished, so counting continues at step 2.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        step = 2
                    } else {
                        handler = this.target as MessageHandler
                        result.getOrThrow()
                        message = result.getOrNull()
                        step = 1
                    }
                } else {
                    result.getOrThrow()
                    // Fails on first entry if the remaining-message counter is not positive.
                    if (((actor.remainingMessages as CounterHolder).value as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                            handler = actor.consumer as MessageHandler
                            val channel = actor.messageQueue as MessageChannel
                            // The handler is kept in target because locals are lost when
                            // invokeSuspend returns on suspension; it is cleared again before the
                            // handler is called.
                            this.target = handler
                            this.label = 1
                            message = MessageChannel.receive(channel, this)
                            if (message === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            this.target = null
                            this.label = 2
                            if (handler!!.invoke(message, this) === suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        else -> {
                            // Each handled message decrements the counter, and the loop returns
                            // when the counter reaches 0; for example, with the counter at 3 and
                            // nothing else changing it, three messages are received and handled
                            // before Unit is returned.
                            if (((actor.remainingMessages as CounterHolder).value as AtomicInteger).decrementAndGet() == 0) {
                                return outcome
                            }
                            step = 0
                        }
                    }
                }
            }
            17 -> {
                // onComplete runs once per run after load ends, whether load returns at once,
                // resumes successfully, or fails on either path; a failure is rethrown after it.
                val onComplete = param as () -> Any?
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        onComplete.invoke()
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val loader = this.target as SetLoader
                        this.label = 1
                        val loaded = SetLoader.load(loader, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        onComplete.invoke()
                        throw e
                    }
                }
                onComplete.invoke()
                return outcome
            }
            18 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // target holds the value and param the emitter; a suspended emit resumes at
                    // label 1, which only rethrows a failure.
                    val value = this.target
                    val emitter = param as ValueEmitter
                    this.label = 1
                    if (emitter.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Variant 20 has its own method but uses the same label and resume protocol as the
            // other variants.
            20 -> return processItems(result)
            else -> throw IllegalStateException("Unexpected variant: " + variant)
        }
    }
}
