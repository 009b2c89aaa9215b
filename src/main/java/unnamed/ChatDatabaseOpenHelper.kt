/*
 * Creates, drops and checks the chat database schema for Room: createAllTables builds the four
 * tables and records the identity hash, onOpen starts the invalidation tracking that DAO flows
 * depend on, and onValidateSchema compares each live table with its expected columns. The column
 * definitions here, in the validation map and in the DAO insert statement must agree, or
 * validation fails when the database opens.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.obvivel.momo.chat.data.local.database.ChatDatabase_Impl

/**
 * Schema version 18 of ChatDatabase: the four entity tables. The identity hash written into
 * room_master_table must match the first constructor argument.
 */
class ChatDatabaseOpenHelper(private val database: ChatDatabase_Impl) :
    RoomOpenDelegate(18, "6b0a3f4f1d2c5e8a9b7c3d1e2f4a5b6c", "9c6da1034bdaaf7c00fa0c3dee015340") {

    override fun createAllTables(connection: SQLiteConnection) {
        // The id column is the only key, so the DAO's INSERT OR REPLACE overwrites a message with
        // the same id; media and flag columns are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatEntity` (`id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `audio` TEXT, `audio_duration` INTEGER, `image` TEXT, `text` TEXT, `video` TEXT, `is_isolated_audio` INTEGER, `audio_waveform` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GroupEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT, `description` TEXT, `owner_id` TEXT NOT NULL, `last_message_text` TEXT, `last_message_type` TEXT, `last_message_sender_id` TEXT, `last_message_sender_name` TEXT, `last_message_time` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `member_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GroupMessageEntity` (`id` TEXT NOT NULL, `remote_id` TEXT, `group_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `sender` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_avatar` TEXT, `type` TEXT NOT NULL, `text` TEXT, `audio` TEXT, `audio_duration` INTEGER, `image` TEXT, `video` TEXT, `status` TEXT NOT NULL, `ulid` TEXT, `audio_waveform` TEXT, PRIMARY KEY(`id`))")
        // One row per chat or group id with the time it was last viewed; is_group holds a boolean
        // as 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatLastViewed` (`chat_id` TEXT NOT NULL, `last_viewed_at` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, PRIMARY KEY(`chat_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 keeps a single hash row, which INSERT OR REPLACE rewrites when
        // tables are created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b0a3f4f1d2c5e8a9b7c3d1e2f4a5b6c')")
    }

    /**
     * Only the four entity tables are dropped; room_master_table stays.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ChatEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GroupEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GroupMessageEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ChatLastViewed`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Without this, table changes would not reach the flows created by the DAO.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's full-text sync triggers before migration steps run.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /** Each table is compared column by column (name, type, not null, primary key position). */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each entry reads "name type notNull primaryKeyPosition": "1" in the third field means
        // NOT NULL, and a key position of 1 marks the single-column primary key while 0 means not
        // part of it.
        val tables = mapOf(
            "ChatEntity" to listOf("id TEXT 1 1", "chat_id TEXT 1 0", "created_at INTEGER 1 0", "sender TEXT 1 0",
                "receiver TEXT 1 0", "status TEXT 1 0", "type TEXT 1 0", "audio TEXT 0 0", "audio_duration INTEGER 0 0",
                "image TEXT 0 0", "text TEXT 0 0", "video TEXT 0 0", "is_isolated_audio INTEGER 0 0", "audio_waveform TEXT 0 0"),
            "GroupEntity" to listOf("id TEXT 1 1", "name TEXT 1 0", "avatar TEXT 0 0", "description TEXT 0 0",
                "owner_id TEXT 1 0", "last_message_text TEXT 0 0", "last_message_type TEXT 0 0",
                "last_message_sender_id TEXT 0 0", "last_message_sender_name TEXT 0 0", "last_message_time INTEGER 1 0",
                "unread_count INTEGER 1 0", "member_count INTEGER 1 0"),
            "GroupMessageEntity" to listOf("id TEXT 1 1", "remote_id TEXT 0 0", "group_id TEXT 1 0", "created_at INTEGER 1 0",
                "sender TEXT 1 0", "sender_id TEXT 1 0", "sender_name TEXT 1 0", "sender_avatar TEXT 0 0", "type TEXT 1 0",
                "text TEXT 0 0", "audio TEXT 0 0", "audio_duration INTEGER 0 0", "image TEXT 0 0", "video TEXT 0 0",
                "status TEXT 1 0", "ulid TEXT 0 0", "audio_waveform TEXT 0 0"),
            "ChatLastViewed" to listOf("chat_id TEXT 1 1", "last_viewed_at INTEGER 1 0", "is_group INTEGER 1 0"),
        )
        for ((table, columns) in tables) {
            val expected = TableInfo(table, columns.associate { column ->
                val (name, type, notNull, primaryKey) = column.split(" ")
                name to TableInfo.Column(name, type, notNull == "1", primaryKey.toInt())
            }, HashSet(), HashSet())
            val existing = TableInfo.read(connection, table)
            // Stops at the first table that differs and reports both the expected and the found
            // layout; later tables are not checked.
            if (expected != existing) {
                return RoomOpenDelegate.ValidationResult(false, "$table(unnamed.$table).\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        // Reached only when all four tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
