package unnamed

import com.obvivel.momo.chat.data.remote.model.GroupMessage

class GroupMessageSendLambda(
    private val chatRepository: ProducerCoroutine,
    private val message: GroupMessage,
    private val messageKind: Int,
) {

    suspend fun invoke() {
        // Suspends while the channel cannot accept the message.
        chatRepository.channel.send(message)
    }
}
