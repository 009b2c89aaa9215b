package unnamed

/**
 * A member of a group chat as the screens show it: a parent (a user) or a watch. [member] is the
 * membership on the server, null for someone who is not a member yet.
 */
data class GroupMember(
    @JvmField val memberId: String,
    @JvmField val displayName: String,
    @JvmField val avatarUrl: String?,
    @JvmField val isWearer: Boolean,
    @JvmField val model: String?,
    @JvmField val role: String,
    @JvmField val status: String,
    @JvmField val isDeleted: Boolean,
    @JvmField val phoneNumber: String?,
    @JvmField val ownerPhoneNumber: String?,
    @JvmField val member: com.obvivel.momo.chat.data.remote.model.GroupMember?,
) {
    /** The chat screen keys its senders' avatars by the member's id ([name]), else the user's id. */
    val name: String? get() = memberId.ifBlank { null }

    val fallbackName: String? get() = member?.user?.objectId

    /** The avatar URL that the chat screen shows for the member's messages. */
    val value: String get() = avatarUrl.orEmpty()
}
