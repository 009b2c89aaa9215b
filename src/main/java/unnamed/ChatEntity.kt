package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One message of a watch chat, cached in ChatDatabase (table ChatEntity). */
@Entity
data class ChatEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "chat_id") val chatId: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    val sender: String,
    val receiver: String,
    val status: String,
    val type: String,
    val audio: String?,
    @ColumnInfo(name = "audio_duration") val audioDuration: Long?,
    val image: String?,
    val text: String?,
    val video: String?,
    @ColumnInfo(name = "is_isolated_audio") val isIsolatedAudio: Boolean?,
    @ColumnInfo(name = "audio_waveform") val audioWaveform: String?,
) {
    /** The text of the message, as the chat list reads it. */
    val message: String? get() = text

    val sentAt: Long get() = createdAt
}
