package unnamed

import com.obvivel.momo.models.Wearer

/** The chat open on the chat screen. */
sealed class ChatSessionItem

/** The chat with one watch. */
class GroupSession(@JvmField val wearer: Wearer) : ChatSessionItem()

/** A group chat. */
class DirectSession(@JvmField val groupId: String, @JvmField val groupName: String?) : ChatSessionItem()
