package unnamed

import com.obvivel.momo.models.Wearer

/** A row of the chat list: the chat with a watch, or a group chat. */
data class WatchListItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val lastMessage: String,
    @JvmField val lastMessageSentAt: Long,
    @JvmField val unreadCount: Int,
    @JvmField val isGroup: Boolean,
    @JvmField val imageUrl: String?,
    @JvmField val wearer: Wearer?,
    @JvmField val hasPendingMessages: Boolean,
    @JvmField val memberCount: Int,
)
