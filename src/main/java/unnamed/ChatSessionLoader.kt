/*
 * Runs one suspend operation for a chat session: branch 0 loads it, and any other value syncs it.
 * Loading gives CoroutineUtils.runSuspended a WearerSessionSync for a GroupSession or a
 * loadGroupSession lambda for a DirectSession. A failure other than cancellation becomes an error
 * on viewModel.stateHolder. Syncing calls the repository that matches the item type and catches
 * nothing.
 */
package unnamed

import com.parse.ParseUser
import com.obvivel.momo.R
import java.util.concurrent.CancellationException
import timber.log.Timber

class ChatSessionLoader(
    private val branch: Int,
    private val chatItem: ChatSessionItem,
    private val viewModel: UnifiedChatViewModel,
    private val user: ParseUser
) {
    /** Loads the session (branch 0). */
    constructor(chatItem: ChatSessionItem, viewModel: UnifiedChatViewModel, user: ParseUser) : this(0, chatItem, viewModel, user)

    suspend fun run() {
        when (branch) {
            0 -> loadSession()
            else -> syncSession()
        }
    }

    private suspend fun loadSession() {
        try {
            when (chatItem) {
                is GroupSession -> CoroutineUtils.runSuspended(
                    WearerSessionSync(viewModel, chatItem, user, 1)
                )
                is DirectSession -> CoroutineUtils.runSuspended(
                    { viewModel.loadGroupSession(chatItem, user) }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported as a load error.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "UnifiedChatViewModel: Error loading session")
            // When localizedMessage is null, the generic error_loading_chat string is used.
            val errorMsg = e.localizedMessage ?: viewModel.appContext.getString(R.string.error_loading_chat)
            // The copy keeps the other state fields and clears isLoading.
            viewModel.stateHolder.value = viewModel.stateHolder.value.copy(isLoading = false, errorMessage = errorMsg)
        }
    }

    private suspend fun syncSession() {
        when (chatItem) {
            is GroupSession -> viewModel.repository.syncWearerSession(chatItem.wearer, user)
            is DirectSession -> viewModel.chatRepository.syncDirectSession(chatItem.sessionId)
        }
    }
}
