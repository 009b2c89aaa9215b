/*
 * A suspending function object whose kind picks one of two bodies, with its three slots holding
 * different values per kind. The first constructor stores a ChatGroupSender and a Wearer, which
 * only kind 3 reads. The second stores two flows and the view model, which every other kind reads.
 * Neither constructor keeps its completion argument.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import com.parse.ParseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The chat list's coroutine bodies. Kind 3 emits the messages of the chat of the user with one
 * watch, oldest first; kind 2 shows the watch chats and the group chats as one list, each time
 * either changes.
 */
class WatchFlowBuilder private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val currentUser: ParseUser,
) : suspend (Any?) -> Unit {

    /**
     * Must be given kind 3, since invoke reads these slots as a sender and a wearer only in that
     * branch.
     */
    constructor(repository: ChatGroupSender, wearer: Wearer, currentUser: ParseUser, completion: Continuation<*>?, kind: Int) :
        this(kind, repository, wearer, null, currentUser)

    constructor(
        wearerChats: Flow<List<Pair<Wearer, List<ChatEntity>>>>,
        groups: Flow<List<WatchListItem>>,
        viewModel: WatchListViewModel,
        currentUser: ParseUser,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, wearerChats, groups, viewModel, currentUser)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            3 -> {
                // The receiver must be a FlowCollector. Each list from chatsFlow is re-sorted by
                // createdAt, so createdAt 5, 2, 9 is emitted as 2, 5, 9.
                val collector = receiver as FlowCollector<Any?>
                (first as ChatGroupSender).chatsFlow(second as Wearer, currentUser)
                    .map { chats -> chats.sortedBy { it.createdAt } }
                    .collect { collector.emit(it) }
            }
            else -> {
                val viewModel = third as WatchListViewModel
                val wearerChats = first as Flow<List<Pair<Wearer, List<ChatEntity>>>>
                val groups = second as Flow<List<WatchListItem>>
                // combine emits only after both flows have emitted once. After that it emits on
                // every change of either flow, paired with the other's latest list, and watch rows
                // always come before group rows.
                combine(wearerChats, groups) { chats, groupItems ->
                    with(WatchListViewModel.Companion) { viewModel.buildWatchItems(currentUser, chats) } + groupItems
                }.collect { viewModel.showItems(it) }
            }
        }
    }
}
