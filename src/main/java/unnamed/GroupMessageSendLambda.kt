/*
 * Sends the held message into the producer scope's channel, suspending until the channel accepts
 * it.
 */
package unnamed

import com.obvivel.momo.chat.data.remote.model.GroupMessage
import kotlinx.coroutines.channels.ProducerScope

class GroupMessageSendLambda(
    private val chatRepository: ProducerScope<GroupMessage>,
    private val message: GroupMessage,
    private val messageKind: Int,
) {

    suspend fun invoke() {
        chatRepository.channel.send(message)
    }
}
