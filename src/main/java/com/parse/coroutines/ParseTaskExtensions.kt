/*
 * Turns Bolts tasks into suspend calls that block a dispatcher thread until the task ends, then
 * return its result or throw its error.
 */
package com.parse.coroutines

import com.parse.boltsinternal.Task
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Task<T>.suspendGet(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): T = withContext(dispatcher) {
    // waitForCompletion blocks the thread, so this runs under withContext on the given dispatcher,
    // IO by default.
    suspendCoroutine { continuation ->
        waitForCompletion()

        if (isFaulted) continuation.resumeWithException(error)
        else continuation.resume(result)
    }
}

suspend fun Task<Void>.suspendRun(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    withContext(dispatcher) {
        suspendCoroutine<Unit> { continuation ->
            waitForCompletion()

            // A Void task carries no result, so success resumes with Unit.
            if (isFaulted) continuation.resumeWithException(error)
            else continuation.resume(Unit)
        }
    }
}
