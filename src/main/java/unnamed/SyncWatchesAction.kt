package unnamed

import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment

/** Caches again the chat with the watch open on the chat screen (ChatFragmentLambda case 6). */
class SyncWatchesAction(private val fragment: UnifiedChatFragment) {
    suspend fun run() {
        val session = fragment.currentSession as? GroupSession ?: return
        fragment.viewModel.repository.syncWatches(listOf(session.wearer))
    }
}
