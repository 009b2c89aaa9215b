package unnamed

import android.content.Context
import com.obvivel.momo.chat.data.local.database.ChatDatabase
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMessage
import com.obvivel.momo.chat.data.repository.GroupMessageSendException
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.Date
import com.obvivel.momo.chat.data.remote.model.GroupMember as RemoteGroupMember

/**
 * The group chats of the user: groups, members and messages on the Parse server, cached in
 * ChatDatabase.
 */
class ChatGroupRepository(
    private val context: Context,
    val database: ChatDatabase,
    val dispatcher: CoroutineDispatcher,
    val groupDataSource: GroupNetworkDataSource,
    val messageDataSource: ChatGroupSyncManager,
    val memberDataSource: GroupMemberNetworkDataSource,
    val eventBus: GroupChatEventBus,
) {
    /** The dispatchers that the repository's jobs run on. */
    val dispatchers: ChatDispatchers get() = ChatDispatchers(dispatcher)

    /** The cached groups, newest last message first. */
    fun getGroupsFlow(): Flow<List<GroupEntity>> = database.groupDao().getGroupsFlow()

    /** The cached messages of the group, newest first. */
    fun getMessagesFlow(groupId: String): Flow<List<GroupMessageEntity>> =
        database.groupMessageDao().getMessagesFlow(groupId)

    suspend fun fetchUserGroups(user: ParseUser): List<ChatGroup> = groupDataSource.fetchUserGroups(user)

    /** Null when no group has the id. */
    suspend fun getGroup(groupId: String): ChatGroup? = groupDataSource.getGroup(groupId)

    suspend fun getGroupById(groupId: String): ChatGroup? = getGroup(groupId)

    suspend fun fetchGroup(groupId: String): ChatGroup? = getGroup(groupId)

    /** Caches the groups of [user] with their last message and removes the ones the user left. */
    suspend fun syncGroups(user: ParseUser) {
        GroupCacheSyncJob(this, user).run()
    }

    /** The members of the group that have not been removed. */
    suspend fun fetchMembers(group: ChatGroup): List<GroupMember> =
        memberDataSource.fetchMembers(group).map { toMember(it, group) }

    suspend fun getMembers(group: ChatGroup): List<GroupMember> = fetchMembers(group)

    /** Caches the latest messages of the group and marks it read. */
    suspend fun refreshGroup(group: ChatGroup) {
        @Suppress("UNCHECKED_CAST")
        val messages = messageDataSource.fetchRecentMessages(group, 50) as List<GroupMessage>
        database.groupMessageDao().insertAll(messages.map { toEntity(it) })
        database.groupDao().markAsRead(group.objectId)
    }

    /** Refreshes the cached messages of the group [groupId]. */
    suspend fun syncDirectSession(groupId: String) {
        getGroup(groupId)?.let { refreshGroup(it) }
    }

    suspend fun markViewed(groupId: String, at: Long) {
        database.chatLastViewedDao().upsert(ChatLastViewedEntity(at, groupId, true))
        database.groupDao().markAsRead(groupId)
    }

    /** Messages of the group from others since the user last opened it. */
    suspend fun countUnreadMessages(groupId: String, userId: String?): Int {
        val lastViewed = database.chatLastViewedDao().get(groupId)?.lastViewedAt ?: 0L
        return database.groupMessageDao().getMessages(groupId).count { it.createdAt > lastViewed && it.senderId != userId }
    }

    /** Who sent [message]: a parent or a watch. */
    fun buildMessageState(message: GroupMessage): GroupMessageSender {
        val user = message.user
        val wearer = message.wearer
        return if (user != null) {
            GroupMessageSender(user.objectId, userName(user), user.getParseFile("image")?.url)
        } else {
            GroupMessageSender(wearer?.objectId.orEmpty(), wearer?.name().orEmpty(), wearer?.image?.url)
        }
    }

    /** Sends a text message of [user] to the group. */
    suspend fun sendGroupMessage(group: ChatGroup, user: ParseUser, text: String) {
        sendGroupMessage(group, user, OutgoingMessage(newUlid(), "text", text, null))
    }

    /**
     * Shows the message as sending, saves it on the server and marks it sent. A message that could
     * not be saved stays in the chat with the status error.
     */
    suspend fun sendGroupMessage(group: ChatGroup, user: ParseUser, outgoing: OutgoingMessage) {
        val sender = GroupMessageSender(user.objectId, userName(user), user.getParseFile("image")?.url)
        val pending = GroupMessageEntity(
            outgoing.id, null, group.objectId, System.currentTimeMillis(), "user", sender.senderId, sender.senderName,
            sender.avatarUrl, outgoing.type, outgoing.text, outgoing.filePath.takeIf { outgoing.type == "audio" }, null,
            outgoing.filePath.takeIf { outgoing.type == "image" }, outgoing.filePath.takeIf { outgoing.type == "video" }, "sending", outgoing.id, null,
        )
        database.groupMessageDao().insertAll(listOf(pending))
        val message = GroupMessage()
        message.group = group
        message.user = user
        message.type = outgoing.type
        message.text = outgoing.text
        message.ulid = outgoing.id
        message.status = "sent"
        outgoing.filePath?.let { path ->
            when (outgoing.type) {
                "audio" -> message.audio = ParseFile(File(path))
                "video" -> message.video = ParseFile(File(path))
                else -> message.image = ParseFile(File(path))
            }
        }
        try {
            message.suspendSave()
        } catch (e: ParseException) {
            database.groupMessageDao().insertAll(listOf(pending.copy(status = "error")))
            throw GroupMessageSendException(group.objectId, true, e.message, e)
        }
        database.groupMessageDao().insertAll(listOf(toEntity(message)))
    }

    /** Sends again the messages of [user] in the group that could not be sent. */
    suspend fun retryFailedMessages(group: ChatGroup, user: ParseUser) {
        val failed = database.groupMessageDao().getMessages(group.objectId)
            .filter { it.remoteId == null && it.senderId == user.objectId && (it.status == "error" || it.status == "sending") }
        for (message in failed.reversed()) {
            // A message not yet sent keeps its file's local path in its media column.
            sendGroupMessage(group, user, OutgoingMessage(message.id, message.type, message.text.orEmpty(), message.audio ?: message.image ?: message.video))
        }
    }

    /** Creates the group with [owner] as admin and the picked [members]. */
    suspend fun createGroup(name: String, avatar: File?, owner: ParseUser, members: List<TargetDescriptor>): ChatGroup {
        val group = ChatGroup()
        group.name = name
        group.owner = owner
        avatar?.let { group.avatar = ParseFile(it) }
        groupDataSource.saveGroup(group)
        newMember(group, owner, userName(owner), "admin").suspendSave()
        for (member in members) {
            val membership = if (member.isWearer) {
                newMember(group, null, member.name, "member").apply {
                    wearer = com.parse.ParseObject.createWithoutData("Wearer", member.id) as com.obvivel.momo.models.Wearer
                    isWearer = true
                }
            } else {
                newMember(group, com.parse.ParseObject.createWithoutData("_User", member.id) as ParseUser, member.name, "member")
            }
            membership.suspendSave()
        }
        return group
    }

    /** Adds each member with the admin role when its flag is set. */
    suspend fun addMembers(group: ChatGroup, members: List<Pair<TargetDescriptor, Boolean>>) {
        val existing = memberDataSource.fetchMembers(group)
        for ((member, admin) in members) {
            if (existing.any { (it.user?.objectId ?: it.wearer?.objectId) == member.id }) continue
            val role = if (admin) "admin" else "member"
            val membership = if (member.isWearer) {
                newMember(group, null, member.name, role).apply {
                    wearer = com.parse.ParseObject.createWithoutData("Wearer", member.id) as com.obvivel.momo.models.Wearer
                    isWearer = true
                }
            } else {
                newMember(group, com.parse.ParseObject.createWithoutData("_User", member.id) as ParseUser, member.name, role)
            }
            membership.suspendSave()
        }
    }

    suspend fun updateGroup(group: ChatGroup, name: String, description: String?, avatar: File?) {
        group.name = name
        group.groupDescription = description
        avatar?.let { group.avatar = ParseFile(it) }
        groupDataSource.saveGroup(group)
    }

    suspend fun grantAdmin(member: RemoteGroupMember): Boolean = memberDataSource.makeAdmin(member)

    suspend fun revokeAdmin(member: RemoteGroupMember): Boolean = memberDataSource.removeAdmin(member)

    /** Deletes the group [groupId] with its memberships and cached messages. */
    suspend fun performMemberAction(groupId: String): MemberActionResult = try {
        val group = getGroup(groupId)
        if (group != null) {
            for (member in memberDataSource.fetchMembers(group)) {
                memberDataSource.removeMember(member)
            }
            groupDataSource.deleteGroup(group)
        }
        removeCachedGroup(groupId)
        eventBus.emit(ChatDeletedEvent(groupId))
        MemberActionSuccess
    } catch (e: ParseException) {
        MemberActionFailure(e.code)
    }

    /** The current user leaves the group [groupId]. */
    suspend fun performGroupAction(groupId: String): GroupActionResult = try {
        val user = ParseUser.getCurrentUser()
        val group = getGroup(groupId)
        val membership = group?.let { g -> memberDataSource.fetchMembers(g).firstOrNull { it.user?.objectId == user?.objectId } }
        if (membership != null) {
            memberDataSource.removeMember(membership)
        }
        removeCachedGroup(groupId)
        GroupActionSuccess(membership != null)
    } catch (e: ParseException) {
        GroupActionFailure(e.code)
    }

    suspend fun removeCachedGroup(groupId: String) {
        database.groupMessageDao().deleteByGroup(groupId)
        database.groupDao().delete(groupId)
    }

    private fun newMember(group: ChatGroup, user: ParseUser?, name: String, role: String): RemoteGroupMember {
        val membership = RemoteGroupMember()
        membership.group = group
        membership.user = user
        membership.name = name
        membership.isWearer = false
        membership.role = role
        membership.status = "active"
        membership.joinedAt = Date()
        return membership
    }

    private fun toMember(member: RemoteGroupMember, group: ChatGroup): GroupMember {
        val user = member.user
        val wearer = member.wearer
        return GroupMember(
            user?.objectId ?: wearer?.objectId.orEmpty(),
            user?.let { userName(it) } ?: wearer?.name() ?: member.name,
            user?.getParseFile("image")?.url ?: wearer?.image?.url,
            member.isWearer,
            wearer?.modelName(),
            member.role,
            member.status,
            member.status == "removed",
            user?.getString("phone") ?: wearer?.phone,
            group.owner.getString("phone"),
            member,
        )
    }

    private fun toEntity(message: GroupMessage): GroupMessageEntity {
        val sender = buildMessageState(message)
        return GroupMessageEntity(
            message.ulid ?: message.objectId,
            message.objectId,
            message.group?.objectId.orEmpty(),
            message.createdAt?.time ?: 0L,
            if (message.user != null) "user" else "wearer",
            sender.senderId,
            sender.senderName,
            sender.avatarUrl,
            message.type,
            message.text,
            message.audio?.url,
            null,
            message.image?.url,
            message.video?.url,
            message.status ?: "sent",
            message.ulid,
            null,
        )
    }

    companion object {
        /** Waits before each attempt to check a message that stayed in sending. */
        @JvmField
        val RETRY_DELAYS_MS = longArrayOf(2_000L, 5_000L, 10_000L)

        fun userName(user: ParseUser): String =
            listOfNotNull(user.getString("firstName"), user.getString("lastName")).filter { it.isNotBlank() }
                .joinToString(" ").ifBlank { user.username.orEmpty() }

        /** Time-ordered id of a new message. */
        fun newUlid(): String =
            String.format("%013d%s", System.currentTimeMillis(), java.util.UUID.randomUUID().toString().replace("-", "").take(13))
    }
}

/** Who sent a group message. */
data class GroupMessageSender(val senderId: String, val senderName: String, val avatarUrl: String?)

/** The dispatcher that the chat's network and database work runs on. */
class ChatDispatchers(@JvmField val io: CoroutineDispatcher)
