/*
 * Picks one loading task by kind and casts the target to that kind's fragment. Both tasks load the
 * group by the fragment's groupId and stop quietly when it is null, before changing anything.
 */
package unnamed

import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loading work of a screen, run in its lifecycle scope: kind 1 loads the group and the people that
 * can be added on the add-group-members screen, kind 4 fills the edit group screen.
 */
class SuspendTaskLambda(private val target: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val fragment = target as AddGroupMembersFragment
                val viewModel = fragment.membersViewModel
                val group = viewModel.loadGroup(fragment.navArgs.groupId) ?: return
                // fetchCandidates gets the current user and the group's existing members and
                // returns a pair; the first part goes to the fragment's watchState, the second to
                // the members LiveData.
                val (availability, candidates) =
                    viewModel.userRepository.fetchCandidates(ParseUser.getCurrentUser(), viewModel.dataSource.getMembers(group))
                fragment.watchState = availability
                // postValue hands the list to the main thread, so observers get it even when this
                // task runs elsewhere.
                viewModel.members.postValue(candidates)
            }
            4 -> {
                val fragment = target as EditGroupFragment
                val group = fragment.viewModel.loadGroup(fragment.navArgs.groupId) ?: return
                // The group is stored before the binding check, so it is kept even when the view
                // is gone and the fields stay unfilled.
                fragment.group = group
                val binding = fragment._binding ?: return
                binding.groupNameEditText.setText(group.name)
                binding.groupDescriptionEditText.setText(group.groupDescription)
                Glide.with(binding.groupAvatarImageView).load(group.avatar?.url)
                    .placeholder(R.drawable.ic_group_avatar).into(binding.groupAvatarImageView)
            }
            else -> throw IllegalStateException("SuspendTaskLambda: no task of kind $kind")
        }
    }
}
