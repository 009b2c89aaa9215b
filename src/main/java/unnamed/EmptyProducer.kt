package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The watch chats of a user with no watches: one empty list. */
class EmptyProducer : Flow<List<Pair<Wearer, List<ChatEntity>>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Wearer, List<ChatEntity>>>>) {
        collector.emit(emptyList())
    }
}
