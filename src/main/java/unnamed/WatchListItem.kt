package unnamed

import com.obvivel.momo.models.Wearer

/** A row of the chat list: the chat with a watch, or a group chat. */
data class WatchListItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val lastMessage: String,
    @JvmField val lastMessageSentAt: Long,
    @JvmField val unreadCount: Int,
    val online: Boolean,
    @JvmField val imageUrl: String?,
    val watch: Wearer?,
    @JvmField val hasPendingMessages: Boolean,
    @JvmField val memberCount: Int,
) {
    /** [online] is set on group chat rows. */
    @JvmField
    val isGroup: Boolean = online

    /** The watch of a watch chat row, null on a group row. */
    @JvmField
    val wearer: Wearer? = watch

    /** The name of a group chat row. */
    @JvmField
    val groupName: String = name

    /** The group id of a group chat row. */
    @JvmField
    val groupId: String = id
}
