package unnamed

/**
 * One message of the chat screen, from a watch chat or a group chat. A day separator has the type
 * "separator" and the day label as text.
 */
data class ChatMessage(
    @JvmField val id: String,
    @JvmField val senderId: String,
    val senderName: String?,
    @JvmField val senderAvatar: String?,
    val timestamp: Long,
    val type: String,
    val text: String?,
    val status: String,
    val isFromApp: Boolean,
    val mediaUrl: String? = null,
    val mediaDuration: Long? = null,
    val isHidden: Boolean = false,
    val mediaType: String? = null,
    val thumbnailUrl: String? = null,
    val listened: Boolean = false,
    val localPath: String? = null,
) {
    val isSeparator: Boolean get() = type == "separator"

    val avatarUrl: String? get() = senderAvatar
}
