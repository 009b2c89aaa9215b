package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a page of the group's messages in ulid order: after [from], before [until], at most
 * [limit]; a null bound is not applied.
 */
class GroupRequestBlock(
    private val group: ChatGroup,
    private val from: String?,
    private val until: String?,
    private val limit: Int?,
) : suspend (CoroutineScope) -> List<GroupMessage> {
    override suspend fun invoke(scope: CoroutineScope): List<GroupMessage> {
        val query = ParseQuery.getQuery(GroupMessage::class.java)
            .whereEqualTo("group", group)
            .orderByAscending("ulid")
            .include("user")
            .include("wearer")
        from?.let { query.whereGreaterThan("ulid", it) }
        until?.let { query.whereLessThan("ulid", it) }
        limit?.let { query.setLimit(it) }
        return query.suspendFind()
    }
}
