package unnamed

/** A row of the chat screen's list; [source] is "app" for messages sent from the phone, else "watch". */
data class ChatMessageItem(
    val id: String,
    val chatId: String,
    val timestamp: Long,
    val source: String,
    val senderId: String,
    val status: String,
    val type: String,
    val mediaUrl: String?,
    val mediaDuration: Long?,
    val mediaType: String?,
    val text: String?,
    val thumbnailUrl: String?,
    val listened: Boolean,
    val localPath: String?,
) {
    var senderName: String? = null
    var senderAvatar: String? = null
}
