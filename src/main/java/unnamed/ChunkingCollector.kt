/*
 * Drains an iterator into a suspending callback in lists of 20, then one shorter list for any
 * leftovers; 45 items emit 20, 20 and 5.
 */
package unnamed

import java.util.ArrayList

class ChunkingCollector<T>(
    private val source: Iterator<T>,
) {
    private val batchSize = 20

    suspend fun collect(emit: suspend (List<T>) -> Unit) {
        var skip = 0
        var buffer = ArrayList<T>(batchSize)
        while (source.hasNext()) {
            val value = source.next()
            if (skip > 0) {
                skip--
                continue
            }
            buffer.add(value)
            if (buffer.size == batchSize) {
                emit(buffer)
                // A new list is made so the one already passed to emit is not changed afterwards.
                buffer = ArrayList(batchSize)
            }
        }
        if (buffer.isNotEmpty()) {
            emit(buffer)
        }
    }
}
