package unnamed

/** The top bar of the chat screen. */
data class ChatHeader(
    val name: String,
    val detail: String?,
    val avatarUrl: String?,
    val isGroup: Boolean,
    val isOnline: Boolean,
    val allowVideocall: Boolean,
)
