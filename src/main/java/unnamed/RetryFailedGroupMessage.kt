/*
 * Retries a failed group text by looking up the session's group and resending it, reporting a
 * missing group or any thrown failure through the view model.
 */
package unnamed

import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

private suspend fun CoroutineScope.retryFailedGroupMessage(
    viewModel: UnifiedChatViewModel,
    session: DirectSession,
    text: String,
    activeUser: ParseUser,
    pendingMessage: PendingMessage?
) {
    try {
        val group: ChatGroup? = viewModel.chatRepository.getGroupById(session.groupId)
        if (group != null) {
            viewModel.chatRepository.sendGroupMessage(group, activeUser, text)
            // The temp file is deleted only after sendGroupMessage returns normally, so a throwing
            // send leaves it in place.
            if (pendingMessage != null) {
                viewModel.deleteTempFile(pendingMessage.filePath, pendingMessage.fileName)
            }
        } else {
            // A null group is reported along with the original text.
            viewModel.showError(
                ChatType.GROUP,
                viewModel.appContext.getString(R.string.error_send_text_group_unavailable),
                true,
                text
            )
        }
    } catch (e: Throwable) {
        Timber.e(e, "UnifiedChatViewModel: retryFailedGroupMessage failed")
        // Failures from the lookup, the send or the file deletion all land here, coroutine
        // cancellation included.
        viewModel.handleSendError(
            e,
            session,
            viewModel.appContext.getString(R.string.error_send_text_failed_retry)
        )
    }
}
