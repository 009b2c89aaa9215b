/*
 * Concrete Room database over the ContactRequest and NotificationMessage tables. Room drives the
 * open delegate: it creates the tables and writes the identity hash into room_master_table for a
 * new file, drops the tables on destructive migration, and validates the live schema on open.
 * clearAllTables empties both tables in one transaction, then checkpoints and vacuums.
 */
package com.obvivel.momo.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.obvivel.momo.pushnotifications.model.NotificationMessageDao
import com.obvivel.momo.pushnotifications.model.NotificationMessageDao_Impl
import java.util.Arrays
import kotlin.reflect.KClass
import unnamed.ContactRequestDao
import unnamed.ContactRequestDao_Impl

class MomoDatabase_Impl : MomoDatabase() {

    /**
     * Built on the first contactRequestDao call and reused afterwards.
     */
    private val contactRequestDaoLazy = lazy {
        ContactRequestDao_Impl(this)
    }

    init {
        lazy { NotificationMessageDao_Impl(this) }
    }

    override fun contactRequestDao(): ContactRequestDao = contactRequestDaoLazy.value

    /**
     * Schema version 3; the first hash must match the one stored in room_master_table, and the
     * second is the legacy identity hash.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(3, "eb52c807b646e683b96ef3cd00b58f45", "7332465e552bf2e32e3013bcdfe07d21") {
                override fun createAllTables(connection: SQLiteConnection) {
                    // One row per watchId, the primary key.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `ContactRequest` (`watchId` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`watchId`))")
                    // The composite key gives one row per notificationId, watchId and operation;
                    // message is the only nullable column.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationMessage` (`notificationId` TEXT NOT NULL, `watchId` TEXT NOT NULL, `operation` TEXT NOT NULL, `status` INTEGER NOT NULL, `message` TEXT, PRIMARY KEY(`notificationId`, `watchId`, `operation`))")
                    // watchId leads the index, so it serves lookups by watchId alone or together
                    // with operation.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationMessage_watchId_operation` ON `NotificationMessage` (`watchId`, `operation`)")
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // A fixed id with INSERT OR REPLACE keeps exactly one hash row.
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb52c807b646e683b96ef3cd00b58f45')")
                }

                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `ContactRequest`")
                    connection.execSQL("DROP TABLE IF EXISTS `NotificationMessage`")
                }

                override fun onCreate(connection: SQLiteConnection) {
                }

                override fun onOpen(connection: SQLiteConnection) {
                    // Starts table change tracking for this connection so observers get notified.
                    internalInitInvalidationTracker(connection)
                }

                override fun onPreMigrate(connection: SQLiteConnection) {
                    // Clears Room's full-text-search sync triggers before migration steps change
                    // tables.
                    dropFtsSyncTriggers(connection)
                }

                override fun onPostMigrate(connection: SQLiteConnection) {
                }

                // Builds the expected TableInfo for each table and compares it with what
                // TableInfo.read finds; the first mismatch fails with both descriptions.
                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val _columnsContactRequest = HashMap<String, TableInfo.Column>()
                    // The last argument is the column's primary-key position: 1 for watchId, 0 for
                    // non-key columns.
                    _columnsContactRequest.put("watchId", TableInfo.Column("watchId", "TEXT", true, 1))
                    _columnsContactRequest.put("status", TableInfo.Column("status", "INTEGER", true, 0))
                    val _foreignKeysContactRequest = HashSet<TableInfo.ForeignKey>()
                    val _indicesContactRequest = HashSet<TableInfo.Index>()
                    val _infoContactRequest = TableInfo("ContactRequest", _columnsContactRequest, _foreignKeysContactRequest, _indicesContactRequest)
                    val _existingContactRequest = TableInfo.read(connection, "ContactRequest")
                    // Equality also covers foreign keys and indices, so an extra index or a
                    // changed nullability fails validation.
                    if (!_infoContactRequest.equals(_existingContactRequest)) {
                        return RoomOpenDelegate.ValidationResult(false, "ContactRequest(com.obvivel.momo.db.ContactRequest).\n"
                                + " Expected:\n" + _infoContactRequest + "\n"
                                + " Found:\n" + _existingContactRequest)
                    }
                    val _columnsNotificationMessage = HashMap<String, TableInfo.Column>()
                    // Positions 1, 2 and 3 must follow the key order in the CREATE TABLE
                    // statement.
                    _columnsNotificationMessage.put("notificationId", TableInfo.Column("notificationId", "TEXT", true, 1))
                    _columnsNotificationMessage.put("watchId", TableInfo.Column("watchId", "TEXT", true, 2))
                    _columnsNotificationMessage.put("operation", TableInfo.Column("operation", "TEXT", true, 3))
                    _columnsNotificationMessage.put("status", TableInfo.Column("status", "INTEGER", true, 0))
                    _columnsNotificationMessage.put("message", TableInfo.Column("message", "TEXT", false, 0))
                    val _foreignKeysNotificationMessage = HashSet<TableInfo.ForeignKey>()
                    val _indicesNotificationMessage = HashSet<TableInfo.Index>()
                    // false marks the index non-unique; its column order must match the CREATE
                    // INDEX statement.
                    _indicesNotificationMessage.add(TableInfo.Index("index_NotificationMessage_watchId_operation", false, Arrays.asList("watchId", "operation")))
                    val _infoNotificationMessage = TableInfo("NotificationMessage", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage)
                    val _existingNotificationMessage = TableInfo.read(connection, "NotificationMessage")
                    if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
                        return RoomOpenDelegate.ValidationResult(false, "NotificationMessage(com.obvivel.momo.pushnotifications.model.NotificationMessage).\n"
                                + " Expected:\n" + _infoNotificationMessage + "\n"
                                + " Found:\n" + _existingNotificationMessage)
                    }
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }

    /**
     * There are no shadow-table or view mappings; both tables are tracked by name so observing
     * queries refresh on writes.
     */
    override protected fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, LinkedHashMap<String, String>(), LinkedHashMap<String, Set<String>>(), "ContactRequest","NotificationMessage")

    override fun clearAllTables() {
        // Both DELETEs share one transaction, so either both tables are cleared or neither is.
        val _db = super.openHelper.getWritableDatabase()
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ContactRequest`")
            _db.execSQL("DELETE FROM `NotificationMessage`")
            super.setTransactionSuccessful()
        } finally {
            // Runs in finally so a failed DELETE rolls back rather than leaving the transaction
            // open.
            super.endTransaction()
            // A full checkpoint moves write-ahead log pages into the main file before VACUUM
            // shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lists the type converters each DAO needs so Room can check they were supplied.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
			ContactRequestDao::class to ContactRequestDao_Impl.getRequiredConverters(),
			NotificationMessageDao::class to NotificationMessageDao_Impl.getRequiredConverters())

    /**
     * No auto-migrations are declared, so this list and the spec set below are empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()
}
