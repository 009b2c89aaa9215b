package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Library-internal cases moved out of WatchNetworkOperatorUpdater (its runOnIo member, a Room
// query runner on a database): no app code creates them; left out of the build, see README
class WatchNetworkOperatorUpdaterLibraryCases {
    /**
     * Runs [block] against [database] in the given [context] and returns its result.
     */
    suspend fun runOnIo(
        context: CoroutineContext,
        database: Database,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: (Any?) -> Any?
    ): Any? {
        // The block runs in the given context, and the caller suspends until it finishes.
        return withContext(context) {
            performQuery(database, readOnly, inTransaction, block)
        }
    }
}
