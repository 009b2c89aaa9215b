package unnamed

/**
 * The top bar of the chat screen. [noLengthLimit] lifts the 46-character limit of the message
 * input (watches that take long messages, and group chats).
 */
data class ChatHeader(
    val name: String,
    val detail: String?,
    val avatarUrl: String?,
    val isGroup: Boolean,
    val isOnline: Boolean,
    val allowVideocall: Boolean,
    val noLengthLimit: Boolean = isGroup,
) {
    val title: String get() = name

    val subtitle: String? get() = detail

    val useGroupAvatar: Boolean get() = isGroup

    val showBadge: Boolean get() = isOnline
}

/** The header of the chat with a watch. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChatHeaderInfo(
    name: String,
    imageUrl: String?,
    isGroupChat: Boolean,
    hasVideocall: Boolean,
    hasImageMessage: Boolean,
    hasUnlimitedMessageLength: Boolean,
    deviceId: String?,
    modelInt: Int,
): ChatHeader = ChatHeader(name, null, imageUrl, isGroupChat, false, hasVideocall, hasUnlimitedMessageLength || isGroupChat)
