/*
 * A Room entity for table GroupEntity with id as its primary key. The ColumnInfo names must match
 * the column list in GroupDao_Impl's insert statement.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A group chat with its last message, cached in ChatDatabase (table GroupEntity). */
@Entity
data class GroupEntity(
    @PrimaryKey val id: String,
    val name: String,
    val avatar: String?,
    val description: String?,
    @ColumnInfo(name = "owner_id") val ownerId: String,
    @ColumnInfo(name = "last_message_text") val lastMessageText: String?,
    @ColumnInfo(name = "last_message_type") val lastMessageType: String?,
    @ColumnInfo(name = "last_message_sender_id") val lastMessageSenderId: String?,
    @ColumnInfo(name = "last_message_sender_name") val lastMessageSenderName: String?,
    @ColumnInfo(name = "last_message_time") val lastMessageTime: Long,
    @ColumnInfo(name = "unread_count") val unreadCount: Int,
    @ColumnInfo(name = "member_count") val memberCount: Int,
) {
    /**
     * These three getters have no backing field, so Room stores no extra column. They return the
     * stored values under other names.
     */
    val lastSenderId: String? get() = lastMessageSenderId

    val lastSenderName: String? get() = lastMessageSenderName

    val avatarUrl: String? get() = avatar
}
