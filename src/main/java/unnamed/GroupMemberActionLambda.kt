/*
 * Applies one change to a group member and saves it with a suspending call. An actionType of 0
 * sets the role to admin, 1 sets it back to member, and any other value marks the status as
 * removed. Every branch returns true when the save succeeds.
 */
package unnamed

import com.parse.coroutines.suspendSave
import com.obvivel.momo.chat.data.remote.model.GroupMember
import timber.log.Timber

class GroupMemberActionLambda(
    private val member: GroupMember,
    private val actionType: Int,
) {

    suspend fun invoke(): Boolean = when (actionType) {
        0 -> {
            try {
                member.role = "admin"
                member.suspendSave()
                Timber.d(null as String?)
                true
            } catch (exc: Exception) {
                Timber.e(exc, "GroupMemberNetworkDataSource: Error in makeAdmin")
                false
            }
        }

        1 -> {
            try {
                member.role = "member"
                member.suspendSave()
                Timber.d(null as String?)
                true
            } catch (exc: Exception) {
                Timber.e(exc, "GroupMemberNetworkDataSource: Error in removeAdmin")
                false
            }
        }

        else -> {
            try {
                member.status = "removed"
                member.suspendSave()
                Timber.d(null as String?)
                true
            } catch (exc: Exception) {
                Timber.e(exc, "GroupMemberNetworkDataSource: Error in removeMember")
                // Unlike the two role branches, a failed removal is rethrown instead of becoming
                // false, so callers must catch it.
                throw exc
            }
        }
    }
}
