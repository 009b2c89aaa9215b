package unnamed

import com.obvivel.momo.models.Wearer

/** The chat open on the chat screen. */
sealed class ChatSessionItem

/** The chat with one watch. */
class GroupSession(@JvmField val wearer: Wearer) : ChatSessionItem() {
    @JvmField
    val group: Wearer = wearer

    @JvmField
    val target: Wearer = wearer
}

/** A group chat. */
class DirectSession(@JvmField val groupId: String, @JvmField val groupName: String?) : ChatSessionItem() {
    @JvmField
    val sessionId: String = groupId

    @JvmField
    val target: String = groupId

    val chatId: String get() = groupId

    val id: String get() = groupId

    val name: String? get() = groupName
}

/** The names the chat screen's state code gives the open chat. */
typealias ChatItem = ChatSessionItem

typealias WearerChatItem = GroupSession

typealias IndividualChatItem = GroupSession

typealias GroupChatItem = DirectSession
