/*
 * Implements GroupMessageDao on a RoomDatabase. Inserts go through one adapter that writes all
 * seventeen columns with INSERT OR REPLACE, so a message whose id already exists is overwritten in
 * full. The reads and the delete pass a DatabaseOperation, picked by a kind number, to Room's
 * createFlow or performSuspending and cast what comes back.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class GroupMessageDao_Impl(val database: RoomDatabase) : GroupMessageDao {

    private val insertAdapterOfGroupMessageEntity = object : EntityInsertAdapter<GroupMessageEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `GroupMessageEntity` (`id`,`remote_id`,`group_id`,`created_at`,`sender`,`sender_id`,`sender_name`,`sender_avatar`,`type`,`text`,`audio`,`audio_duration`,`image`,`video`,`status`,`ulid`,`audio_waveform`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order of the query. Nullable fields bind
        // NULL when absent; the others are bound as they are.
        override fun bind(statement: SQLiteStatement, entity: GroupMessageEntity) {
            statement.bindText(1, entity.id)
            entity.remoteId?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindText(3, entity.groupId)
            statement.bindLong(4, entity.createdAt)
            statement.bindText(5, entity.sender)
            statement.bindText(6, entity.senderId)
            statement.bindText(7, entity.senderName)
            entity.senderAvatar?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            statement.bindText(9, entity.type)
            entity.text?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
            entity.audio?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
            entity.audioDuration?.let { statement.bindLong(12, it) } ?: statement.bindNull(12)
            entity.image?.let { statement.bindText(13, it) } ?: statement.bindNull(13)
            entity.video?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
            statement.bindText(15, entity.status)
            entity.ulid?.let { statement.bindText(16, it) } ?: statement.bindNull(16)
            entity.audioWaveform?.let { statement.bindText(17, it) } ?: statement.bindNull(17)
        }
    }

    /**
     * The flow watches the GroupMessageEntity table, so any write to it reruns the query and emits
     * a fresh list.
     */
    override fun getMessagesFlow(groupId: String): Flow<List<GroupMessageEntity>> =
        createFlow(database, false, arrayOf("GroupMessageEntity"), DatabaseOperation(groupId, 11)) as Flow<List<GroupMessageEntity>>

    /**
     * Runs read-only and outside a transaction, with the same kind 11 operation as
     * getMessagesFlow, so it returns one snapshot of the same query.
     */
    override suspend fun getMessages(groupId: String): List<GroupMessageEntity> =
        performSuspending(database, true, false, DatabaseOperation(groupId, 11)) as List<GroupMessageEntity>

    /**
     * Runs as a writable transaction, so the whole list is inserted together or not at all.
     */
    override suspend fun insertAll(messages: List<GroupMessageEntity>) {
        performSuspending(database, false, true) { connection -> insertAdapterOfGroupMessageEntity.insert(connection, messages) }
    }

    /**
     * Null when no row has the id.
     */
    override suspend fun getById(id: String): GroupMessageEntity? =
        performSuspending(database, true, false, DatabaseOperation(id, 14)) as GroupMessageEntity?

    override suspend fun getByRemoteId(remoteId: String): GroupMessageEntity? =
        performSuspending(database, true, false, DatabaseOperation(remoteId, 16)) as GroupMessageEntity?

    override suspend fun deleteByGroup(groupId: String) {
        // Writable transaction; the result is discarded.
        performSuspending(database, false, true, DatabaseOperation(groupId, 12))
    }
}
