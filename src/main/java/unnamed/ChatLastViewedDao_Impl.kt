/*
 * Room's implementation of ChatLastViewedDao. get runs a read-only lookup through
 * performSuspending for the given chat id. upsert writes the entity through an INSERT OR REPLACE
 * adapter, so a row with the same key is replaced rather than raising a conflict.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class ChatLastViewedDao_Impl(val database: RoomDatabase) : ChatLastViewedDao {

    private val insertAdapterOfChatLastViewed = object : EntityInsertAdapter<ChatLastViewedEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ChatLastViewed` (`chat_id`,`last_viewed_at`,`is_group`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChatLastViewedEntity) {
            statement.bindText(1, entity.chatId)
            statement.bindLong(2, entity.lastViewedAt)
            // SQLite has no boolean column type, so isGroup is stored as 1 or 0.
            statement.bindLong(3, if (entity.isGroup) 1L else 0L)
        }
    }

    override suspend fun get(chatId: String): ChatLastViewedEntity? =
        performSuspending(database, true, false, DatabaseOperation(chatId, 4)) as ChatLastViewedEntity?

    override suspend fun upsert(lastViewed: ChatLastViewedEntity) {
        // The write runs outside a transaction; the adapter binds chatId, lastViewedAt and isGroup
        // to the three placeholders in column order.
        performSuspending(database, false, true) { connection -> insertAdapterOfChatLastViewed.insert(connection, lastViewed) }
    }
}
