package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The chat messages of [wearer] from [flow], each list paired with the watch (kind 0). */
class FlowWithWearer(
    private val kind: Int,
    private val flow: Flow<Any?>,
    private val wearer: Wearer,
) : Flow<Pair<Wearer, List<ChatEntity>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Wearer, List<ChatEntity>>>) {
        flow.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit(wearer to (value as List<ChatEntity>))
        }
    }
}
