package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends a message typed on the chat screen; kind 1 is a text message of [text]. */
class SendMessageLambda(
    private val session: ChatSessionItem,
    private val viewModel: UnifiedChatViewModel,
    private val user: ParseUser,
    private val text: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendMessage(OutgoingMessage(ChatGroupRepository.newUlid(), "text", text, null))
    }
}
