package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay

suspend fun checkUnfinishedWork(failure: Throwable, attempt: Long): Boolean {
    workLogger().error(UnfinishedWorkConstants.TAG, "Cannot check for unfinished work", failure)
    // Linear backoff per attempt, capped at the maximum delay
    val durationMillis = min(attempt * 30_000L, UnfinishedWorkConstants.MAX_DELAY_MILLIS)
    // Attempt 3 waits 90,000 ms, and attempt 0 does not wait at all.
    delay(durationMillis)
    return true
}
