package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs a map task once the map is ready (the controller's lock is released when the map is set)
 * on the main thread, then onReady if given.
 */
class MapJob(
    private val controller: WearerMapController,
    private val onReady: (() -> Any?)?,
    private val block: () -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.lock.withLock {
            withContext(Dispatchers.Main) {
                block()
                onReady?.invoke()
            }
        }
    }
}
