package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Job that refreshes cached group entities for a specific user.
 *
 * It fetches the user's groups along with each group's most recent message,
 * members and unread count, persists them locally and removes cached groups
 * that are no longer returned.
 */
class GroupCacheSyncJob(
    private val repo: ChatGroupRepository,
    private val user: ParseUser
) {
    /**
     * Executes the sync and logs progress and per-group errors.
     */
    suspend fun run() {
        Timber.v("[GroupSync] Syncing groups for user ${user.objectId}")
        val groups = withContext(repo.dispatchers.io) {
            repo.fetchUserGroups(user)
        }
        Timber.v("[GroupSync] Groups to cache: ${groups.size}")
        // Built from every fetched group, so a group whose caching fails below is still kept out
        // of the removal step. Groups with a null objectId are not in this set.
        val groupIds = groups.mapNotNull { it.objectId }.toSet()
        for (group in groups) {
            // One group's failure is logged and the loop goes on to the rest.
            try {
                // A limit of 1 fetches only the newest message. With no messages, lastMessage is
                // null, so the entity gets empty text and a time of 0.
                val lastMessage = repo.messageDataSource.fetchRecentMessages(group, 1)
                    .firstOrNull()
                val lastMessageState = lastMessage?.let { repo.buildMessageState(it) }
                val members = repo.memberDataSource.fetchMembers(group)
                val unreadCount = repo.countUnreadMessages(group.objectId ?: "", user.objectId)
                val entity = GroupEntity(
                    group.objectId ?: "",
                    group.name,
                    group.avatar?.url,
                    group.groupDescription,
                    group.owner.objectId ?: "",
                    lastMessage?.text ?: "",
                    lastMessage?.type,
                    // A blank sender id is stored as null
                    lastMessageState?.senderId?.takeIf { it.isNotBlank() },
                    lastMessageState?.senderName,
                    lastMessage?.createdAt?.time ?: 0L,
                    unreadCount,
                    members.size
                )
                repo.database.groupDao().insert(entity)
                Timber.v("[GroupSync] Cached group ${group.objectId}")
            } catch (e: Exception) {
                Timber.e(e, "ChatGroupRepository: Error caching group")
            }
        }
        // Remove cached groups that are no longer present
        val cachedGroupIds = repo.database.groupDao().getAllGroupIds()
        // Only ids that were cached before and are missing from this fetch are removed.
        val removedGroupIds = cachedGroupIds.filter { it !in groupIds }
        if (removedGroupIds.isEmpty()) {
            // With nothing to remove, the "done" message is not logged.
            return
        }
        Timber.v("[GroupSync] Removing ${removedGroupIds.size} cached groups not in Parse: $removedGroupIds")
        for (groupId in removedGroupIds) {
            repo.removeCachedGroup(groupId)
        }
        Timber.v("[GroupSync] Group cache sync done.")
    }
}
