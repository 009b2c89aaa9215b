/*
 * Queries Parse for a chat group's messages updated after a given time, wrapped as a suspend
 * function object whose invoke runs the query with the constructor's group and timestamp. Results
 * are capped at 100, most recently updated first, and any failure becomes an empty list. A
 * MainActivity extension fades in the disconnected card after a delay.
 */
package unnamed

import android.view.View
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import com.obvivel.momo.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.Date

class GroupSyncCoroutine(private val group: ChatGroup, private val since: Long) : suspend (CoroutineScope) -> List<GroupMessage> {

    override suspend fun invoke(scope: CoroutineScope): List<GroupMessage> = getMessagesUpdatedSince(group, since)

    /**
     * Obtiene los mensajes modificados desde una fecha.
     */
    suspend fun getMessagesUpdatedSince(
        group: ChatGroup,
        since: Long,
    ): List<GroupMessage> {
        return try {
            // Date(since) reads since as epoch milliseconds, and the strict greater-than leaves
            // out a message updated exactly at since.
            ParseQuery.getQuery(GroupMessage::class.java)
                .whereEqualTo("group", group)
                .whereGreaterThan("updatedAt", Date(since))
                .orderByDescending("updatedAt")
                .include("user")
                .include("wearer")
                .setLimit(100)
                .suspendFind()
        } catch (e: Exception) {
            Timber.e(e, "GroupMessageNetworkDataSource: Error in getMessagesUpdatedSince")
            emptyList()
        }
    }

    suspend fun MainActivity.showOverlay(delayMillis: Long) {
        delay(delayMillis)
        // Fade in rápido
        val overlay = binding.disconnectedCard
        overlay.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(200L).start()
        }
    }
}
