/*
 * Pushes a fixed chat list into the fragment's list view model each time the fragment's view
 * lifecycle reaches STARTED. observeWhenStarted suspends until that lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvivel.momo.chat.presentation.fragment.ChatListFragment

class ChatListUpdateCoroutine(private val fragment: ChatListFragment, private val chats: List<Any>) {
    suspend fun updateChats() {
        fragment.listViewModel.value.updateChats(chats)
    }

    suspend fun observeWhenStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            updateChats()
        }
    }
}
