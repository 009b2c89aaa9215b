package unnamed

import kotlinx.coroutines.flow.Flow

/** Cached group chats of ChatDatabase. */
interface GroupDao {
    suspend fun insert(group: GroupEntity)

    suspend fun getAllGroupIds(): List<String>

    /** Newest last message first. */
    fun getGroupsFlow(): Flow<List<GroupEntity>>

    suspend fun getById(groupId: String): GroupEntity?

    suspend fun markAsRead(groupId: String)

    suspend fun delete(groupId: String)
}
