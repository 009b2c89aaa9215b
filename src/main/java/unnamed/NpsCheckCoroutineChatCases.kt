package unnamed

import com.parse.ParseUser

// Chat members moved out of NpsCheckCoroutine (findStored, syncWearer, dispatchItem): nothing calls
// them and their types (ChatRepository, ChatViewModel2, GroupChatItem) are missing; left out of the
// build, see README.
class NpsCheckCoroutineChatCases {

    suspend fun ChatRepository.findStored(first: String, second: String, timestamp: Long) =
        database.chatDao().find(first, second, timestamp)

    suspend fun ChatViewModel2.syncWearer(
        it: GroupChatItem, user: ParseUser, lastExecutionTime: Long
    ) {
        wearerChatRepository.syncWearerChat(it.wearer, user, lastExecutionTime)
    }

    suspend fun ChatViewModel2.dispatchItem(it: ChatSessionItem, user: ParseUser, lastExecutionTime: Long) {
        // Only GroupChatItem and DirectSession are handled; any other ChatSessionItem does
        // nothing.
        when (it) {
            is GroupChatItem -> {
                wearerChatRepository.updateWearerChat(it.wearer, user, lastExecutionTime)
            }
            is DirectSession -> {
                chatRepository.updateChat(it.chatId, lastExecutionTime)
            }
        }
    }
}
