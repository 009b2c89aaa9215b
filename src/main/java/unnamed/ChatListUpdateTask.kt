package unnamed

import com.obvivel.momo.chat.presentation.fragment.ChatListFragment
import kotlinx.coroutines.CoroutineScope

/** The coroutine the chat list launches: pushes [chats] to the list each time the view is started. */
fun chatListUpdateTask(fragment: ChatListFragment, chats: List<Any>): suspend CoroutineScope.() -> Unit = {
    ChatListUpdateCoroutine(fragment, chats).observeWhenStarted()
}
