package unnamed

/** Result of deleting a group; [code] is the server's error code. */
sealed class MemberActionResult

data class MemberActionFailure(val code: Int) : MemberActionResult()

object MemberActionSuccess : MemberActionResult()

/** Result of leaving a group; [value] tells whether the membership was found and left. */
sealed class GroupActionResult

data class GroupActionFailure(val code: Int) : GroupActionResult()

data class GroupActionSuccess(val value: Boolean) : GroupActionResult()

/** The group [groupId] was deleted. */
data class MemberActionEvent(val groupId: String)

/** The user left the group [groupId]. */
data class GroupActionEvent(val groupId: String, val value: Boolean)
