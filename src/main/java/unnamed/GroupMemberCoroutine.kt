package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * The membership of [member] in [group]: kind 0 makes an existing membership active again with
 * [role], 1 adds the user with [role], and any other kind marks the membership removed. Returns the membership,
 * or null when kind 0 or 2 finds none.
 */
class GroupMemberCoroutine(
    private val group: ChatGroup,
    private val member: ParseUser,
    private val role: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> GroupMember? {
    override suspend fun invoke(scope: CoroutineScope): GroupMember? {
        val membership = if (kind == 1) {
            GroupMember().apply {
                group = this@GroupMemberCoroutine.group
                user = member
                name = member.username.orEmpty()
                isWearer = false
                joinedAt = Date()
            }
        } else {
            ParseQuery.getQuery(GroupMember::class.java)
                .whereEqualTo("group", group)
                .whereEqualTo("user", member)
                .suspendFind()
                .firstOrNull() ?: return null
        }
        if (kind != 2) membership.role = role
        membership.status = if (kind == 2) "removed" else "active"
        membership.suspendSave()
        return membership
    }
}
