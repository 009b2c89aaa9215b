/*
 * Reads and writes ChatGroup objects through the Parse SDK. fetchUserGroups goes through the
 * user's active GroupMember rows, drops rows with no group and keeps one group per objectId.
 * getGroup and deleteGroup wrap blocking calls in the IO dispatcher. disconnectClient locks on the
 * data source object, disconnects the shared liveQueryClient and clears it.
 */
package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import com.parse.livequery.ParseLiveQueryClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The group chats on the Parse server: ChatGroup objects, followed through one LiveQuery client. */
class GroupNetworkDataSource {
    @JvmField
    var liveQueryClient: ParseLiveQueryClient? = null

    /** The groups in which [user] is an active member. */
    suspend fun fetchUserGroups(user: ParseUser): List<ChatGroup> =
        ParseQuery.getQuery(GroupMember::class.java)
            .whereEqualTo("user", user)
            .whereEqualTo("status", "active")
            .include("group")
            .suspendFind()
            .mapNotNull { it.group }
            .distinctBy { it.objectId }

    /** Null when no group has the id. */
    suspend fun getGroup(groupId: String): ChatGroup? = withContext(Dispatchers.IO) {
        try {
            // The blocking get runs on IO, and owner is included so it comes back already fetched.
            ParseQuery.getQuery(ChatGroup::class.java).include("owner").get(groupId)
        } catch (e: ParseException) {
            // Only OBJECT_NOT_FOUND becomes null. Any other Parse error, such as a network
            // failure, reaches the caller.
            if (e.code != ParseException.OBJECT_NOT_FOUND) throw e
            null
        }
    }

    suspend fun saveGroup(group: ChatGroup) {
        group.suspendSave()
    }

    suspend fun deleteGroup(group: ChatGroup) = withContext(Dispatchers.IO) {
        // delete() blocks, hence the IO dispatcher.
        group.delete()
    }

    /** Emits each group that the server updates. */
    @Suppress("UNCHECKED_CAST")
    fun listenLiveQuery(): Flow<ChatGroup> =
        callbackFlow(LiveQueryListenerLambda(this, null) as suspend ProducerScope<ChatGroup>.() -> Unit)

    companion object {
        @JvmStatic
        fun disconnectClient(dataSource: GroupNetworkDataSource) {
            synchronized(dataSource) {
                try {
                    // A failing disconnect is only logged, so the field is cleared either way.
                    dataSource.liveQueryClient?.disconnect()
                } catch (e: Exception) {
                    Timber.w(e)
                }
                dataSource.liveQueryClient = null
            }
        }
    }
}
