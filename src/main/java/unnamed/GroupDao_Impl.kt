/*
 * Implements GroupDao on Room. insert binds a GroupEntity into an INSERT OR REPLACE, and delete
 * prepares its statement inline. The id list, the flow, the lookup and markAsRead are handed to
 * Room as SwitchInvoker or DatabaseOperation objects chosen by a number. The booleans passed to
 * performSuspending are read-only and in-transaction.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class GroupDao_Impl(val database: RoomDatabase) : GroupDao {

    private val insertAdapterOfGroupEntity = object : EntityInsertAdapter<GroupEntity>() {
        // With OR REPLACE, a row with the same id is replaced whole, so unread_count and
        // member_count take the entity's values.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `GroupEntity` (`id`,`name`,`avatar`,`description`,`owner_id`,`last_message_text`,`last_message_type`,`last_message_sender_id`,`last_message_sender_name`,`last_message_time`,`unread_count`,`member_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 12 follow the column list above. Nullable properties bind SQL NULL, and
        // the non-null ones are bound directly.
        override fun bind(statement: SQLiteStatement, entity: GroupEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            entity.avatar?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.description?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            statement.bindText(5, entity.ownerId)
            entity.lastMessageText?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            entity.lastMessageType?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
            entity.lastMessageSenderId?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            entity.lastMessageSenderName?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
            statement.bindLong(10, entity.lastMessageTime)
            statement.bindLong(11, entity.unreadCount.toLong())
            statement.bindLong(12, entity.memberCount.toLong())
        }
    }

    override suspend fun insert(group: GroupEntity) {
        // A write, so the call is not read-only and runs inside a transaction.
        performSuspending(database, false, true) { connection -> insertAdapterOfGroupEntity.insert(connection, group) }
    }

    /**
     * A read-only query without a transaction.
     */
    override suspend fun getAllGroupIds(): List<String> =
        performSuspending(database, true, false, SwitchInvoker(9)) as List<String>

    /**
     * Room's flow reruns the query and emits again whenever the GroupEntity table is written.
     */
    override fun getGroupsFlow(): Flow<List<GroupEntity>> =
        createFlow(database, false, arrayOf("GroupEntity"), SwitchInvoker(10)) as Flow<List<GroupEntity>>

    override suspend fun getById(groupId: String): GroupEntity? =
        performSuspending(database, true, false, DatabaseOperation(groupId, 8)) as GroupEntity?

    override suspend fun markAsRead(groupId: String) {
        performSuspending(database, false, true, DatabaseOperation(groupId, 9))
    }

    override suspend fun delete(groupId: String) {
        // Deleting an id that has no row changes nothing and raises no error.
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM GroupEntity WHERE id = ?")
            try {
                statement.bindText(1, groupId)
                statement.step()
            } finally {
                // The statement is closed in finally, so it is released even when step throws.
                statement.close()
            }
        }
    }
}
