package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** The latest chats of every watch of [flows], as one list each time one of them changes (kind 0). */
class CombinedProducer(
    private val flows: Array<FlowWithWearer>,
    private val kind: Int,
) : Flow<List<Pair<Wearer, List<ChatEntity>>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Wearer, List<ChatEntity>>>>) {
        combine(flows.toList()) { it.toList() }.collect(collector)
    }
}
