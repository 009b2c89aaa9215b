/*
 * Runs three steps against one shared PersistentStore: runFirst initializes it, runSecond waits
 * for initSignal and then reacts to coordinator updates, and runThird returns the cached final
 * state or reads afresh.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

class PipelineStepCoroutine(private val store: PersistentStore) {

    suspend fun FlowCollector<*>.runFirst() {
        store.initialize()
    }

    suspend fun CoroutineScope.runSecond() {
        store.initSignal.value.await()
        // Conflating keeps only the newest pending update, so a burst that arrives during
        // handleUpdate leads to one more call.
        store.coordinator.updates.buffer(Channel.CONFLATED).collect { store.handleUpdate() }
    }

    suspend fun CoroutineScope.runThird(): StoreState<*> {
        val cache = store.cache
        // A final cached state is returned without reading again
        if (cache.currentState is FinalState) return cache.currentState

        try {
            store.initializeOrThrow()
        } catch (t: Throwable) {
            return ReadFailure(-1, t)
        }
        return store.readAndCache(false)
    }
}
