package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One message of a group chat, cached in ChatDatabase (table GroupMessageEntity). A message sent
 * from this phone has no remote_id until the server has saved it.
 */
@Entity
data class GroupMessageEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "remote_id") val remoteId: String?,
    @ColumnInfo(name = "group_id") val groupId: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    val sender: String,
    @ColumnInfo(name = "sender_id") val senderId: String,
    @ColumnInfo(name = "sender_name") val senderName: String,
    @ColumnInfo(name = "sender_avatar") val senderAvatar: String?,
    val type: String,
    val text: String?,
    val audio: String?,
    @ColumnInfo(name = "audio_duration") val audioDuration: Long?,
    val image: String?,
    val video: String?,
    val status: String,
    val ulid: String?,
    @ColumnInfo(name = "audio_waveform") val audioWaveform: String?,
)
