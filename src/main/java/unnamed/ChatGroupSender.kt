package unnamed

import com.obvivel.momo.chat.data.local.database.ChatDatabase
import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource
import com.obvivel.momo.chat.data.remote.model.ChatUser
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.coroutines.suspendFetch
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * The chats between the user and each watch: read from the Parse server, cached in ChatDatabase,
 * and sent as ChatUser objects.
 */
class ChatGroupSender(
    val database: ChatDatabase,
    val networkDataSource: ChatNetworkDataSource,
) {
    /** The messages of the chat of [user] with [wearer], newest first. */
    fun chatsFlow(wearer: Wearer, user: ParseUser): Flow<List<ChatEntity>> =
        database.chatDao().getMessagesFlow(chatIdFor(wearer, user))

    /** Fetches the watches of the relations again, so names and photos are current. */
    suspend fun syncWatchRelation(watchUsers: List<WatchUser>) {
        for (watchUser in watchUsers) {
            watchUser.watch?.suspendFetch()
        }
    }

    /** Caches the chats of the current user with each of [wearers]. */
    suspend fun syncWatches(wearers: List<Wearer>) {
        val user = ParseUser.getCurrentUser() ?: return
        for (wearer in wearers) {
            syncWearerSession(wearer, user)
        }
    }

    /** Caches the messages of the chat of [user] with [wearer] from the server. */
    suspend fun syncWearerSession(wearer: Wearer, user: ParseUser) {
        val chatId = chatIdFor(wearer, user)
        database.chatDao().insertAll(networkDataSource.getMessages(wearer, user).map { toEntity(it, chatId) })
    }

    /** Opens the chat of [user] with [wearer]: its messages are fetched into the cache. */
    suspend fun sendSession(wearer: Wearer, user: ParseUser) {
        syncWearerSession(wearer, user)
    }

    /** Messages from the watch since the user last opened the chat. */
    suspend fun getUnreadCount(wearer: Wearer, user: ParseUser): Int {
        val chatId = chatIdFor(wearer, user)
        val lastViewed = database.chatLastViewedDao().get(chatId)?.lastViewedAt ?: 0L
        return database.chatDao().countUnread(chatId, lastViewed)
    }

    suspend fun markViewed(wearer: Wearer, user: ParseUser, at: Long) {
        database.chatLastViewedDao().upsert(ChatLastViewedEntity(at, chatIdFor(wearer, user), false))
    }

    /** Sends [message] to the watch and caches it. */
    suspend fun send(wearer: Wearer, user: ParseUser, message: OutgoingMessage) {
        val file = message.filePath?.let { ParseFile(File(it)) }
        val sent = networkDataSource.sendMessage(wearer, user, message.type, message.text, file)
        database.chatDao().insertAll(listOf(toEntity(sent, chatIdFor(wearer, user))))
    }

    private fun toEntity(message: ChatUser, chatId: String): ChatEntity {
        val fromApp = message.sender == "app"
        val audio = message.isolatedAudio ?: message.audio
        return ChatEntity(
            message.objectId,
            chatId,
            message.createdAt?.time ?: 0L,
            message.sender,
            if (fromApp) message.watch.objectId else message.user.objectId,
            message.status ?: "sent",
            message.type,
            audio?.url,
            null,
            message.image?.url,
            message.text,
            message.video?.url,
            message.isolatedAudio != null,
            null,
        )
    }

    companion object {
        fun chatIdFor(wearer: Wearer, user: ParseUser): String = "${wearer.objectId}_${user.objectId}"
    }
}
