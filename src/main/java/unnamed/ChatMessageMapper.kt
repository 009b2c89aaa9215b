/*
 * Turns each emitted list of cached group entities into watch-list items and passes them to the
 * wrapped collector, one downstream emission per upstream list. For each entity the view model
 * formats the last-message preview, and a sender label is added in front when one can be found.
 */
package unnamed

import android.content.Context
import com.parse.ParseUser
import com.obvivel.momo.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps cached group entities to list items for [currentUser] and emits them
 * to [collector].
 */
class ChatMessageMapper(
    private val collector: FlowCollector<List<WatchListItem>>,
    private val mapper: WatchListViewModel,
    private val currentUser: ParseUser
) : FlowCollector<List<GroupEntity>> {
    override suspend fun emit(value: List<GroupEntity>) {
        val items = value.map { entity ->
            val userId = currentUser.objectId
            val context: Context = mapper.context
            var preview = mapper.formatMessagePreview(entity.lastMessageText, entity.lastMessageType)
            // A blank preview becomes empty and gets no sender label.
            if (preview.isBlank()) {
                preview = ""
            } else {
                // The current user's own messages are shown as sent by "you"
                val sender = if (userId != null && userId.isNotBlank() && entity.lastSenderId == userId) {
                    context.getString(R.string.chat_sender_you)
                } else {
                    // Other senders show their stored name, and a null or blank name leaves the
                    // preview without a label.
                    entity.lastSenderName?.takeIf { it.isNotBlank() }
                }
                if (sender != null) {
                    preview = context.getString(R.string.chat_list_group_message_with_sender, sender, preview)
                }
            }
            // Every group item gets the same constant flags and null.
            WatchListItem(
                entity.id,
                entity.name,
                preview,
                entity.lastMessageTime,
                entity.unreadCount,
                true,
                entity.avatarUrl,
                null,
                true,
                entity.memberCount
            )
        }
        // An empty input list still emits an empty list.
        collector.emit(items)
    }
}
