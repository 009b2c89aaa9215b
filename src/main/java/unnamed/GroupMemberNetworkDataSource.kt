package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind

/** The members of group chats on the Parse server: GroupMember objects. */
class GroupMemberNetworkDataSource {
    /** The members of [group] that have not been removed, with their user or watch. */
    suspend fun fetchMembers(group: ChatGroup): List<GroupMember> =
        ParseQuery.getQuery(GroupMember::class.java)
            .whereEqualTo("group", group)
            .whereNotEqualTo("status", "removed")
            .include("user")
            .include("wearer")
            .suspendFind()

    suspend fun makeAdmin(member: GroupMember): Boolean = GroupMemberActionLambda(member, 0).invoke()

    suspend fun removeAdmin(member: GroupMember): Boolean = GroupMemberActionLambda(member, 1).invoke()

    suspend fun removeMember(member: GroupMember): Boolean = GroupMemberActionLambda(member, 2).invoke()
}
