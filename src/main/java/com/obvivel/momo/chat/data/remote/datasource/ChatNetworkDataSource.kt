package com.obvivel.momo.chat.data.remote.datasource

import com.obvivel.momo.chat.data.remote.model.ChatUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseFile
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import com.parse.livequery.ParseLiveQueryClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import unnamed.ChatLiveQueryListener

/**
 * The chats between a user and a watch on the Parse server: ChatUser objects, read by query and
 * followed through one LiveQuery client.
 */
class ChatNetworkDataSource {
    var client: ParseLiveQueryClient? = null

    fun buildQuery(wearer: Wearer, user: ParseUser): ParseQuery<ChatUser> =
        ParseQuery.getQuery(ChatUser::class.java)
            .whereEqualTo("watch", wearer)
            .whereEqualTo("user", user)

    /** Oldest first. */
    suspend fun getMessages(wearer: Wearer, user: ParseUser): List<ChatUser> =
        buildQuery(wearer, user).orderByAscending("createdAt").suspendFind()

    /** Saves a message from the app to the watch; [file] is the audio, image or video of that type. */
    suspend fun sendMessage(wearer: Wearer, user: ParseUser, type: String, text: String, file: ParseFile?): ChatUser {
        val message = ChatUser()
        message.watch = wearer
        message.user = user
        message.sender = "app"
        message.type = type
        message.text = text
        message.status = "sent"
        message.identifier = java.util.UUID.randomUUID().toString()
        when (type) {
            "audio" -> message.audio = file
            "image" -> message.image = file
            "video" -> message.video = file
        }
        message.suspendSave()
        return message
    }

    /** Emits each ChatUser of the chat that the server creates or updates. */
    fun listenLiveQuery(wearer: Wearer, user: ParseUser): Flow<Any?> = callbackFlow {
        ChatLiveQueryListener(wearer, user, this@ChatNetworkDataSource).listen(this)
    }

    /**
     * Carries only a message, with no underlying cause attached.
     */
    class ConnectionException(message: String) : Exception(message)

    companion object {
        @JvmStatic
        fun disconnectClient(dataSource: ChatNetworkDataSource) {
            synchronized(dataSource) {
                try {
                    dataSource.client?.disconnect()
                } catch (e: Exception) {
                    Timber.w(e)
                }
                dataSource.client = null
            }
        }
    }
}
