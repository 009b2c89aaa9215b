/*
 * Loads the newest messages of one chat group through a Parse query, returning at most limit of
 * them, newest ulid first. Invoking the object as a function ignores the scope and calls fetch.
 */
package unnamed

import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class GroupMessageFetcher(private val group: ChatGroup, private val limit: Int) : suspend (CoroutineScope) -> List<GroupMessage> {

    override suspend fun invoke(scope: CoroutineScope): List<GroupMessage> = fetch()


    suspend fun fetch(): List<GroupMessage> {
        return try {
            val query = ParseQuery.getQuery(GroupMessage::class.java)
                .whereEqualTo("group", group)
                .orderByDescending("ulid")
                .setLimit(limit)
                .include("user")
                .include("wearer")
            val result = query.suspendFind()
            Timber.i("Fetched ${result.size}")
            result.toList()
        } catch (error: Exception) {
            Timber.e(error, "GroupMessageNetworkDataSource: Error in getMessages")
            emptyList()
        }
    }

}
