/*
 * Inserts NotificationMessage rows through Room. insert hands a task to performSuspending, and
 * runInsert binds the entity into the adapter's prepared statement on the given connection.
 */
package com.obvivel.momo.pushnotifications.model

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.DispatchTask2

class NotificationMessageDao_Impl(val database: RoomDatabase) : NotificationMessageDao {

    val insertAdapterOfNotificationMessage = object : EntityInsertAdapter<NotificationMessage>() {
        // With OR REPLACE, a row with the same notificationId, watchId and operation (the primary
        // key) overwrites the stored one instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `NotificationMessage` (`notificationId`,`watchId`,`operation`,`status`,`message`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: NotificationMessage) {
            // Bind indices are 1-based and follow the column order of the query.
            statement.bindText(1, entity.notificationId)
            statement.bindText(2, entity.watchId)
            statement.bindText(3, entity.operation)
            statement.bindLong(4, entity.status.toLong())
            val message = entity.message
            // message is the only nullable column, so a null value needs an explicit null bind.
            if (message == null) statement.bindNull(5) else statement.bindText(5, message)
        }
    }

    override suspend fun insert(notificationMessage: NotificationMessage) {
        performSuspending(database, false, true, DispatchTask2(18, this, notificationMessage))
    }

    companion object {
        @JvmStatic
        fun runInsert(dao: NotificationMessageDao_Impl, notificationMessage: NotificationMessage, connection: SQLiteConnection): Any {
            dao.insertAdapterOfNotificationMessage.insert(connection, notificationMessage)
            return Unit
        }

        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
