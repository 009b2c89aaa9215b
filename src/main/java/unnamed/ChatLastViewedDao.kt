package unnamed

/** When the user last viewed each chat, in ChatDatabase. */
interface ChatLastViewedDao {
    suspend fun get(chatId: String): ChatLastViewedEntity?

    suspend fun upsert(lastViewed: ChatLastViewedEntity)
}
