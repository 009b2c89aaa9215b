package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The cached group chats of [groups] as chat list rows of [viewModel], for [currentUser] (kind 0). */
class EntityFeeder(
    private val groups: Flow<List<GroupEntity>>,
    private val viewModel: WatchListViewModel,
    private val currentUser: ParseUser,
    private val kind: Int,
) : Flow<List<WatchListItem>> {
    override suspend fun collect(collector: FlowCollector<List<WatchListItem>>) {
        groups.collect(ChatMessageMapper(collector, viewModel, currentUser))
    }
}
