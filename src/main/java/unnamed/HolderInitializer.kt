package unnamed

import com.obvivel.momo.chat.data.local.database.ChatDatabase_Impl

/** Creates the DAO of ChatDatabase_Impl picked by kind: 0 chats, 1 groups, 2 group messages, 3 last viewed. */
@Suppress("UNCHECKED_CAST")
class HolderInitializer<T>(private val database: ChatDatabase_Impl, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> ChatDao_Impl(database)
        1 -> GroupDao_Impl(database)
        2 -> GroupMessageDao_Impl(database)
        else -> ChatLastViewedDao_Impl(database)
    } as T
}
