/*
 * Runs one of two group repository calls for a group id, chosen by kind: 0 runs the member action
 * and any other value runs the group action. Each call runs on the repository's own dispatcher. A
 * failure result posts a localized message to the view model's errorMessage, and a success emits
 * an event on its events stream.
 */
package unnamed

import com.obvivel.momo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Kind 0 deletes the group, any other kind leaves it. */
class GroupErrorHandlingCoroutine(
    private val viewModel: GroupMembersViewModel,
    private val groupId: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) handleMembers() else handleGroupResult()
    }

    suspend fun handleMembers() {
        val repository = viewModel.chatRepository
        // Failure codes 4003, 4002 and 4001 each select their own string, and any other code falls
        // back to the generic group error.
        when (val result = withContext(repository.dispatcher) { repository.performMemberAction(groupId) }) {
            is MemberActionFailure -> viewModel.errorMessage.postValue(
                viewModel.appContext.getString(when (result.code) {
                    4003 -> R.string.error_group_min_wearers
                    4002 -> R.string.error_group_min_parents
                    4001 -> R.string.error_group_min_members
                    else -> R.string.error_group_generic
                })
            )

            is MemberActionSuccess -> viewModel.events.emit(MemberActionEvent(groupId))
        }
    }

    suspend fun handleGroupResult() {
        val repository = viewModel.chatRepository
        // Uses the same code-to-message mapping as handleMembers, but here the success event also
        // carries the result's value.
        when (val result = withContext(repository.dispatcher) { repository.performGroupAction(groupId) }) {
            is GroupActionFailure -> viewModel.errorMessage.postValue(
                viewModel.appContext.getString(when (result.code) {
                    4003 -> R.string.error_group_min_wearers
                    4002 -> R.string.error_group_min_parents
                    4001 -> R.string.error_group_min_members
                    else -> R.string.error_group_generic
                })
            )

            is GroupActionSuccess -> viewModel.events.emit(GroupActionEvent(groupId, result.value))
        }
    }
}
