/*
 * Implements ChatDao on a RoomDatabase: insertAll binds each ChatEntity into one INSERT OR REPLACE
 * statement in a write transaction, getMessagesFlow ties its query to the ChatEntity table, and
 * countUnread runs a read-only query.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class ChatDao_Impl(val database: RoomDatabase) : ChatDao {

    private val insertAdapterOfChatEntity = object : EntityInsertAdapter<ChatEntity>() {
        // An existing row with the same id is replaced, so caching a message again updates it
        // rather than failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ChatEntity` (`id`,`chat_id`,`created_at`,`sender`,`receiver`,`status`,`type`,`audio`,`audio_duration`,`image`,`text`,`video`,`is_isolated_audio`,`audio_waveform`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.chatId)
            statement.bindLong(3, entity.createdAt)
            statement.bindText(4, entity.sender)
            statement.bindText(5, entity.receiver)
            statement.bindText(6, entity.status)
            statement.bindText(7, entity.type)
            // Each nullable field writes SQL NULL at its position when absent.
            entity.audio?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            entity.audioDuration?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
            entity.image?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
            entity.text?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
            entity.video?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
            // Booleans are stored as integers: true gives 1, false 0, and null stays NULL.
            entity.isIsolatedAudio?.let { statement.bindLong(13, if (it) 1L else 0L) } ?: statement.bindNull(13)
            entity.audioWaveform?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
        }
    }

    /**
     * The flow watches the ChatEntity table, so inserts through insertAll make it query again and
     * emit.
     */
    override fun getMessagesFlow(chatId: String): Flow<List<ChatEntity>> =
        createFlow(database, false, arrayOf("ChatEntity"), DatabaseOperation(chatId, 2)) as Flow<List<ChatEntity>>

    override suspend fun insertAll(messages: List<ChatEntity>) {
        // Runs as a writable transaction, so the whole list is inserted or none.
        performSuspending(database, false, true) { connection -> insertAdapterOfChatEntity.insert(connection, messages) }
    }

    override suspend fun countUnread(chatId: String, since: Long): Int =
        performSuspending(database, true, false, DatabaseQuery(chatId, since, 0)) as Int
}
