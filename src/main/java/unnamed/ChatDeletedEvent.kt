package unnamed

/** The group [chatId] was deleted. */
data class ChatDeletedEvent(val chatId: String)
