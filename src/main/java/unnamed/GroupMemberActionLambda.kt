package unnamed

import com.parse.coroutines.suspendSave
import com.obvivel.momo.chat.data.remote.model.GroupMember

class GroupMemberActionLambda(
    private val member: GroupMember,
    private val actionType: Int,
) {

    /**
     * 0 makes the member admin, 1 demotes them to member, and any other value marks them removed.
     */
    suspend fun invoke(): Boolean = when (actionType) {
        0 -> {
            try {
                // The field changes before saving, and a failed save leaves the new value on the
                // local object.
                member.role = "admin"
                member.suspendSave()
                se0.n(arrayOf<Any>())
                true
            } catch (exc: Exception) {
                ErrorLogger.logError(
                    h35.a,
                    arrayOf<Any>(),
                    "GroupMemberNetworkDataSource: Error in makeAdmin",
                    exc
                )
                false
            }
        }

        1 -> {
            try {
                member.role = "member"
                member.suspendSave()
                se0.n(arrayOf<Any>())
                true
            } catch (exc: Exception) {
                ErrorLogger.logError(
                    h35.a,
                    arrayOf<Any>(),
                    "GroupMemberNetworkDataSource: Error in removeAdmin",
                    exc
                )
                false
            }
        }

        else -> {
            try {
                member.status = "removed"
                member.suspendSave()
                se0.n(arrayOf<Any>())
                true
            } catch (exc: Exception) {
                // Unlike the role changes, a failed removal is rethrown after logging instead of
                // returning false.
                ErrorLogger.logError(
                    h35.a,
                    arrayOf<Any>(),
                    "GroupMemberNetworkDataSource: Error in removeMember",
                    exc
                )
                throw exc
            }
        }
    }
}
