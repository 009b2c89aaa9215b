/*
 * Declares the Room queries over cached group chat messages: a group's messages as a flow or once,
 * lookup by local or server id, bulk insert, and deletion of a whole group.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Cached group chat messages of ChatDatabase. */
interface GroupMessageDao {
    /** Newest first. */
    fun getMessagesFlow(groupId: String): Flow<List<GroupMessageEntity>>

    /** Newest first. */
    suspend fun getMessages(groupId: String): List<GroupMessageEntity>

    suspend fun insertAll(messages: List<GroupMessageEntity>)

    suspend fun getById(id: String): GroupMessageEntity?

    suspend fun getByRemoteId(remoteId: String): GroupMessageEntity?

    suspend fun deleteByGroup(groupId: String)
}
