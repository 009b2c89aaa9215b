/*
 * A suspend lambda that runs one of several coroutine bodies, with caseId choosing the body. It
 * works as a resumable state machine: label records the point where the body stopped, and
 * invokeSuspend is re-entered with each resumed result and dispatches to the matching case. The
 * three slots and receiver carry the case's inputs, and slotB is reused to hold state across
 * suspensions. invoke builds a fresh ContinuationBlocks of the same case through create, copying
 * the slots across, and starts it with a Unit result.
 */
package unnamed

// Library-internal cases moved out of ContinuationBlocks (4, 5, 17, 18, 19, 20, 24 and the else case 29: WorkManager constraint and foreground workers, Firebase settings fetch, coroutines Mutex/Lifecycle helpers, Room transactions and invalidation tracker): no app code creates them; left out of the build, see README
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.work.Constraints
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * The arity is 2. The first argument becomes slotB in create for cases 19, 20 and 24, and the
 * second argument is the continuation that receives the result.
 */
class ContinuationBlocksLibraryCases(@JvmField val caseId: Int, @JvmField var slotB: Any?, @JvmField var slotC: Any?, @JvmField var slotF: Any?, @JvmField val receiver: Any?, continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run, and each suspension point stores the state to resume at. A
     * value that no branch expects throws "call to 'resume' before 'invoke'".
     */
    @JvmField var label: Int = 0

    /**
     * Case 17 sends a GET with an Accept JSON header plus each header in slotC. It parses a 200
     * body as a single JSONObject and passes it to the suspend block in slotF. Any other status
     * code, or any exception, goes to receiver as a message string.
     */
    private fun fetchJson(result: Result<Any?>): Any? {
        val onFailure = receiver as Function2<Any?, Any?, Any?>
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        // The when yields an Exception only on paths that fall through to the failure report at
        // its end; every other path returns.
        val failure: Exception = when (label) {
            0 -> {
                result.getOrThrow()
                var openConnection: HttpsURLConnection? = null
                try {
                    // The connection is cast to HttpsURLConnection, so a connection of another
                    // kind throws ClassCastException. That exception is caught below and reported
                    // through onFailure.
                    val connection: URLConnection = v54.a(slotB as v54).openConnection()
                    val httpsConnection = connection as HttpsURLConnection
                    openConnection = httpsConnection
                    httpsConnection.requestMethod = "GET"
                    httpsConnection.setRequestProperty("Accept", "application/json")
                    // Keys and values are cast to String, so a non-string entry fails through the
                    // same catch. An "Accept" key here replaces the default set above.
                    for ((key, value) in slotC as Map<*, *>) {
                        httpsConnection.setRequestProperty(key as String?, value as String?)
                    }
                    // Reading responseCode sends the request, so a network error surfaces here and
                    // goes to the catch.
                    val responseCode = httpsConnection.responseCode
                    // Only exactly 200 counts as success. For example, 201 or 204 gives "Bad
                    // response code: 201" or "Bad response code: 204".
                    if (responseCode == 200) {
                        val inputStream: InputStream = httpsConnection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        // Lines are appended without separators. JSONObject still parses the
                        // result, because line breaks between JSON tokens are only whitespace.
                        reader.use {
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        }
                        reader.close()
                        inputStream.close()
                        val json = JSONObject(builder.toString())
                        val onSuccess = slotF as SuspendBlocks
                        // label is set to 1 before the callback runs, so that a suspended callback
                        // resumes in the branch for states 1 and 2.
                        label = 1
                        if (onSuccess.invoke(json, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // State 2 resumes in the same branch as state 1, where a thrown callback
                    // failure is reported once more through onFailure.
                    label = 2
                    onFailure.invoke("Bad response code: $responseCode", this)
                    return unit
                } catch (e: Exception) {
                    e
                } finally {
                    // This runs on every exit from state 0, including a suspended return, which
                    // happens only after the body has been fully read.
                    openConnection?.disconnect()
                }
            }
            // A failure thrown by the success callback or the failure callback is caught here. It
            // is reported through onFailure after label moves to 3.
            1, 2 -> try {
                result.getOrThrow()
                return unit
            } catch (e: Exception) {
                e
            }
            // In state 3 a failure of the failure callback itself is rethrown and not reported
            // again, which keeps the reporting from looping.
            3 -> {
                result.getOrThrow()
                return unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // An exception without a message is reported by its toString, for example the class name
        // of a SocketTimeoutException.
        val message = failure.message
        label = 3
        onFailure.invoke(message ?: failure.toString(), this)
        return unit
    }

    /**
     * Case 19 runs the block built from the Lifecycle, the target state, the scope and receiver on
     * Dispatchers.Main.immediate. That dispatcher does not redispatch when the code is already on
     * the main thread. The case completes with Unit once the block finishes.
     */
    private fun launchFlow(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = slotB as CoroutineScope?
                val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
                val block = u7(slotC as Lifecycle?, slotF as Lifecycle.State?, scope, receiver as Function2<Any?, Any?, Any?>?, null)
                label = 1
                // label becomes 1 before the start, so a suspended block resumes in state 1, which
                // only rethrows a failure.
                val launched = suspend { withContext(mainDispatcher, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                val suspended = COROUTINE_SUSPENDED
                if (launched === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    /**
     * Case 18 locks the Mutex in slotF and runs receiver inside coroutineScope through ScopeBlocks
     * kind 2. The mutex is unlocked whether the block completes or throws.
     */
    private fun collectWithLock(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val mutex: Mutex
        // State 2 resumes after the scoped block. A failure unlocks the mutex and is then
        // rethrown, because the lock is held at this point.
        if (label == 2) {
            mutex = slotB as Mutex
            try {
                result.getOrThrow()
            } catch (t: Throwable) {
                mutex.unlock(null)
                throw t
            }
        } else {
            val block: Function2<Any?, Any?, Any?>
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val lock = slotF as Mutex
                    mutex = lock
                    block = receiver as Function2<Any?, Any?, Any?>
                    // slotB and slotC keep the mutex and the block across the suspension in lock,
                    // because locals do not survive a resume.
                    slotB = mutex
                    // The block is kept typed as SuspendLambda and cast back to Function2<Any?, Any?, Any?> on resume, so receiver
                    // must be both.
                    slotC = block as SuspendLambda
                    label = 1
                    // The lock is taken with a null owner, so ownership is not checked on unlock.
                    if ((lock::lock as (Any?, Continuation<Any?>) -> Any?)(null, this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    block = (slotC as SuspendLambda) as Function2<Any?, Any?, Any?>
                    mutex = slotB as Mutex
                    result.getOrThrow()
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            val scoped: Any?
            try {
                // From here on the lock is held, so each throw path unlocks it before rethrowing.
                // slotC is cleared because the block is no longer needed after this start.
                val scopeBlock = ScopeBlocks(block, null, 2)
                slotB = mutex
                slotC = null
                label = 2
                scoped = suspend { coroutineScope(scopeBlock as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
            } catch (t: Throwable) {
                mutex.unlock(null)
                throw t
            }
            if (scoped === suspended) {
                return suspended
            }
        }
        // The mutex is unlocked on success, whether the scoped block finished straight away or
        // after a resume.
        mutex.unlock(null)
        return Unit
    }

    /**
     * Case 20 takes the interceptor from the scope in slotB and adds the database's thread-local
     * entry to form a context. It runs the receiver block in that context and resumes the
     * CancellableContinuation in slotF with the block's result.
     */
    private fun collectWithContext(result: Result<Any?>): Any? {
        val continuation: Continuation<Any?>
        var value = result.getOrNull()
        when (label) {
            0 -> {
                result.getOrThrow()
                // The scope must carry a ContinuationInterceptor. If it has none, the null result
                // fails the cast below.
                val element = (slotB as CoroutineScope).coroutineContext.get(ContinuationInterceptor)
                val dispatcher = element as ContinuationInterceptor
                val database = slotC as RoomDatabase
                val context: CoroutineContext = (dispatcher as CoroutineContext.Element).plus(n65(dispatcher))
                val threadLocal = database.i
                val transactionContext = context.plus(u25(context, threadLocal))
                continuation = slotF as CancellableContinuation<Any?>
                val block = receiver as SuspendBlocks
                // slotB now holds the continuation, because state 1 has to find it again after a
                // resume.
                slotB = continuation
                label = 1
                value = suspend { withContext(transactionContext, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                val suspended = COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                continuation = slotB as Continuation<Any?>
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // This line is reached only on success. A failure of the block is rethrown by getOrThrow
        // in state 1 before it gets here.
        continuation.resumeWith(Result.success(value))
        return Unit
    }

    /**
     * Case 24 raises a count for each table id before it observes invalidation, and lowers those
     * counts again when observing ends with a throwable.
     */
    private fun observeTables(result: Result<Any?>): Any? {
        val tableIds = slotF as IntArray
        val tracker = slotC as InvalidationTracker
        val suspended = COROUTINE_SUSPENDED
        val resumeAt = label
        val collector = slotB as FlowCollector<Any?>?
        var transactionContext: Any? = null
        var syncing = false
        when (resumeAt) {
            0 -> {
                result.getOrThrow()
                val observed = tracker.h
                val lock: ReentrantLock = observed.a
                lock.lock()
                val changed: Boolean
                try {
                    var added = false
                    for (tableId in tableIds) {
                        // For example, ids [2, 5] with counts 0 and 3 become 1 and 4. Table 2 went
                        // up from 0, so observed.d is set and added becomes true.
                        val count = observed.b[tableId]
                        observed.b[tableId] = count + 1
                        if (count == 0L) {
                            observed.d = true
                            added = true
                        }
                    }
                    // changed is true when a table was added, or when observed.d or observed.f was
                    // already set.
                    changed = added || observed.d || observed.f
                } finally {
                    lock.unlock()
                }
                if (changed) {
                    slotB = collector
                    label = 1
                    // The call's result is later used as the CoroutineContext that the
                    // TrackerBlocks kind 18 block runs in.
                    transactionContext = si7.b(tracker.a, false, this)
                    if (transactionContext === suspended) {
                        return suspended
                    }
                    syncing = true
                }
            }
            1 -> {
                result.getOrThrow()
                transactionContext = result.getOrNull()
                syncing = true
            }
            2 -> result.getOrThrow()
            3 -> {}
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The sync runs only when the counts changed, and it uses the context that was obtained in
        // state 0 or state 1.
        if (syncing) {
            val syncBlock = TrackerBlocks(tracker, null, 18)
            slotB = collector
            label = 2
            if (suspend { withContext(transactionContext as CoroutineContext, syncBlock as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        // State 3 is reached only after invalidation.v, which does not return normally. Resuming
        // here either rethrows the stored failure from getOrThrow or, if that returns, throws
        // KotlinNothingValueException, so this branch always ends with a throwable.
        val failure: Throwable = if (resumeAt == 3) {
            try {
                result.getOrThrow()
                throw KotlinNothingValueException()
            } catch (t: Throwable) {
                t
            }
        } else {
            try {
                // label becomes 3 before control passes to invalidation.v, and the function
                // returns suspended whatever that call returns.
                val ref = q34()
                val invalidation = tracker.i
                val block = z30(ref, collector, receiver as Array<String>, tableIds)
                slotB = null
                label = 3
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
        // Every path through case 24 that gets past state 3 ends in this throw.
        throw failure
    }

    /**
     * The slots are mapped into the ContinuationBlocks constructor for the same case. Case 18
     * passes only slotF and receiver. Cases 19, 20 and 24 put the first argument into the new
     * instance's slotB, which is the scope or the collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val e = receiver
        return when (caseId) {
            4 -> ContinuationBlocks(
                slotB as Constraints?, slotC as WorkSpec?, slotF as AtomicInteger?, e as ListenableFuture<*>?, completion, 4
            )
            5 -> ContinuationBlocks(
                slotB as ConstraintTrackingWorker?, slotC as ListenableWorker?, slotF as Constraints?, e as WorkSpec?, completion, 5
            )
            17 -> ContinuationBlocks(
                slotB as v54?, slotC as Map<*, *>?, slotF as SuspendBlocks?, e as Function2<Any?, Any?, Any?>?, completion, 17
            )
            18 -> ContinuationBlocks(slotF as Mutex?, e as Function2<Any?, Any?, Any?>?, completion, 18)
            19 -> ContinuationBlocks(slotC as Lifecycle?, slotF as Lifecycle.State?, e as Function2<Any?, Any?, Any?>?, completion, 19)
                .also { it.slotB = value }
            20 -> ContinuationBlocks(slotC as RoomDatabase?, slotF as CancellableContinuation<Any?>?, e as SuspendBlocks?, completion, 20)
                .also { it.slotB = value }
            24 -> ContinuationBlocks(slotC as InvalidationTracker?, slotF as IntArray?, e as Array<String>?, completion, 24)
                .also { it.slotB = value }
            else -> ContinuationBlocks(slotB as ListenableWorker?, slotC as WorkSpec?, slotF as WorkForegroundUpdater?, e as Context?, completion, 29)
        }
    }

    /**
     * A new instance runs the body. Case 24 always reports suspended to the caller, even when its
     * body returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val resumed = (create(p1, p2 as Continuation<*>) as ContinuationBlocks).invokeSuspend(Result.success(Unit))
        if (caseId == 24) {
            return COROUTINE_SUSPENDED
        }
        return resumed
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Case 4 stores the count from qm0.a as an int in the AtomicInteger, and then cancels
            // the receiver future with interruption allowed.
            4 -> {
                val count: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val constraints = slotB as Constraints?
                        val workSpec = slotC as WorkSpec?
                        label = 1
                        count = qm0.a(constraints, workSpec, this)
                        if (count === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        count = result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val intValue = (count as Number).toInt()
                (slotF as AtomicInteger).set(intValue)
                (receiver as ListenableFuture<*>).cancel(true)
                return unit
            }
            // Case 5 passes on whatever ConstraintTrackingWorker.d returns, whether suspended or a
            // value. After a resume it returns the resumed result.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val worker = slotB as ConstraintTrackingWorker?
                        val delegate = slotC as ListenableWorker?
                        val constraints = slotF as Constraints?
                        val workSpec = receiver as WorkSpec?
                        label = 1
                        return ConstraintTrackingWorker.d(worker, delegate, constraints, workSpec, this)
                    }
                    1 -> {
                        result.getOrThrow()
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            17 -> return fetchJson(result)
            18 -> return collectWithLock(result)
            19 -> return launchFlow(result)
            20 -> return collectWithContext(result)
            24 -> return observeTables(result)
            else -> {
                // The else case, 29, gets a ForegroundInfo through gv5.a and the worker's future.
                // It then logs and hands a notification update through the updater's executor, and
                // waits on a68.a. State 2 returns that final result.
                val workerName = (slotC as WorkSpec).workerClassName
                val worker = slotB as ListenableWorker
                val foreground: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val future = worker.a()
                        label = 1
                        foreground = gv5.a(future, worker, this)
                        if (foreground === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        foreground = result.getOrNull()
                    }
                    2 -> {
                        result.getOrThrow()
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val foregroundInfo = foreground as ForegroundInfo?
                if (foregroundInfo == null) {
                    // Null ForegroundInfo is rejected by name. For example, a worker class named
                    // SyncWorker gives "Worker was marked important (SyncWorker) but did not
                    // provide ForegroundInfo".
                    throw IllegalStateException(
                        "Worker was marked important (" + workerName + ") but did not provide ForegroundInfo"
                    )
                }
                val tag = au5.a
                Logger.get().debug(tag, "Updating notification for $workerName")
                val updater = slotF as WorkForegroundUpdater
                val context = receiver as Context?
                val id: UUID = worker.b.a
                val executor = updater.a.b as gi4
                val update = bu5(updater, id, foregroundInfo, context)
                val future = da7.c(RunnableBlocks(23, executor, update))
                // label becomes 2 before waiting, so a resume returns the awaited result through
                // state 2.
                label = 2
                return a68.a(future, this)
            }
        }
    }
}
