/*
 * Runs serialized read-transform-write updates on a shared value, persisting changed results
 * through the backend; once the initialization flag is set, every update is refused with
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataStoreUpdater(
    private val lock: Mutex,
    private val initializationComplete: FlagHolder,
    private val currentData: ValueHolder,
    private val dataStore: DataStoreBackend,
) {

    /**
     * Applies [transform] to the current data under the lock and writes the result only when it changed.
     */
    suspend fun updateData(
        transform: suspend (Any?) -> Any?,
    ): Any? =
        lock.withLock {
            if (initializationComplete.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(currentData.value)
            if (newData != currentData.value) {
                // Writing before assigning means a throwing writeData leaves currentData
                // unchanged, and withLock still releases the lock as the exception propagates.
                dataStore.writeData(newData, false)
                currentData.value = newData
            }
            currentData.value
        }
}
