package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Joins the name CoroutineUtils, used by 3 files, to kotlinx.coroutines' coroutineScope. */
object CoroutineUtils {
    suspend fun runSuspended(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
}
