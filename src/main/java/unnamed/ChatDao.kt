package unnamed

import kotlinx.coroutines.flow.Flow

/** Watch chat messages of ChatDatabase. */
interface ChatDao {
    fun getMessagesFlow(chatId: String): Flow<List<ChatEntity>>

    suspend fun insertAll(messages: List<ChatEntity>)

    /** Watch messages of the chat newer than [since]. */
    suspend fun countUnread(chatId: String, since: Long): Int
}
