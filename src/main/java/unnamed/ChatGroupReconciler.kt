/*
 * Retries reconciling one group's message after each delay in ChatGroupRepository.RETRY_DELAYS_MS,
 * and stops once the group's chatLastViewedDao entry is missing or has status "sent", "received"
 * or "error". When reconcileGroupMessage reports an update, the entry is read again, and a "sent"
 * or "received" status ends the loop.
 */
package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

class ChatGroupReconciler(
    private val repository: ChatGroupRepository,
    private val groupId: String,
    private val group: ChatGroup
) {
    suspend fun reconcile() {
        for (delayMs in ChatGroupRepository.RETRY_DELAYS_MS) {
            try {
                // The delay comes before the read, so the first attempt also waits.
                delay(delayMs)
                val current = repository.database.chatLastViewedDao().findByGroupId(groupId) ?: return
                if (current.status == "sent" || current.status == "received") return
                if (current.status == "error") return
                val updated = repository.reconcileGroupMessage(group, groupId)
                if (updated) {
                    val afterUpdate = repository.database.chatLastViewedDao().findByGroupId(groupId) ?: return
                    if (afterUpdate.status == "sent" || afterUpdate.status == "received") {
                        Timber.w(null as String?, groupId, afterUpdate.status)
                        return
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine ends the retries.
                throw e
            } catch (e: Exception) {
                // Other failures are logged, and the loop goes on to the next delay.
                Timber.e(e, "ChatGroupRepository: Delayed reconciliation failed for group message")
            }
        }
    }
}
