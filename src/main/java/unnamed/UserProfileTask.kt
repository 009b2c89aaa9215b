package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A change of the signed-in user from the profile screens (kind 1): with [values] ("currentPassword",
 * "newPassword") the password form's new password, without them the removal of the user's photo.
 */
class UserProfileTask(
    private val owner: AnalyticsFlowViewModel,
    private val values: Map<*, *>?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: AnalyticsFlowViewModel, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (values == null) {
            owner.deleteImage()
        } else {
            owner.changePassword(values.entries.associate { it.key.toString() to it.value.toString() })
        }
    }
}
