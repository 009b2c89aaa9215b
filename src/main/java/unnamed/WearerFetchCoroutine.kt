/*
 * Runs the Parse fetch of the given Wearer on the repository's dispatcher instead of the caller's
 * context.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.withContext

class WearerFetchCoroutine(
    private val repository: WearerRepository,
    private val wearer: Wearer,
    private val typeTag: Int,
) {
    suspend fun fetch() = withContext(repository.dispatcher) {
        wearer.fetch<Wearer>()
    }
}
