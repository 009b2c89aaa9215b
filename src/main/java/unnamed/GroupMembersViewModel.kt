/*
 * Keeps the state of the group members screen. load fetches the group and then its members through
 * the repository on the injected dispatcher, publishes both as LiveData and moves state from
 * Loading to Loaded or Error. updateMember changes one member's admin role and then refetches the
 * members of the group currently held in group.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The group and its members on the group members screen. */
class GroupMembersViewModel(
    context: Context,
    private val scope: CoroutineScope,
    @JvmField
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatGroupRepository,
) : AndroidViewModel(context as Application) {
    val appContext: Context = context.applicationContext
    val group = MutableLiveData<ChatGroup?>()
    val members = MutableLiveData<List<GroupMember>>()
    /**
     * Starts at Loading, so the screen shows progress before load is first called.
     */
    val state = MutableStateFlow<GroupMembersState>(GroupMembersState.Loading)
    val errorMessage = MutableLiveData<String>()
    /** MemberActionEvent after the group is deleted, GroupActionEvent after the user left it. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    fun load(groupId: String) {
        viewModelScope.launch {
            state.value = GroupMembersState.Loading
            try {
                // A group id with no group is not an error: group becomes null, members an empty
                // list and state still ends at Loaded.
                val loaded = withContext(dispatcher) { chatRepository.getGroup(groupId) }
                group.value = loaded
                members.value = if (loaded != null) withContext(dispatcher) { chatRepository.fetchMembers(loaded) } else emptyList()
                state.value = GroupMembersState.Loaded
            } catch (e: Exception) {
                // An exception without a message falls back to the error_loading_group string.
                // group may already be set here when the members fetch is the step that failed.
                errorMessage.value = e.message ?: appContext.getString(R.string.error_loading_group)
                state.value = GroupMembersState.Error
            }
        }
    }

    /** Makes [member] an admin when [enabled], a plain member otherwise, then shows the members again. */
    suspend fun updateMember(member: GroupMember, enabled: Boolean) {
        // The admin change runs on the dispatcher. Members are refetched only while a group is
        // loaded; otherwise they keep their old value. The LiveData assignment runs after
        // withContext returns, in the caller's context, so this is meant to be called from the
        // main thread.
        withContext(dispatcher) { ToggleSettingCoroutine(groupViewModel = this@GroupMembersViewModel, member = member.member, makeAdmin = enabled).toggleAdmin() }
        group.value?.let { members.value = withContext(dispatcher) { chatRepository.fetchMembers(it) } }
    }
}

/** Loading state of the group members screen. */
sealed class GroupMembersState {
    object Loading : GroupMembersState()
    object Loaded : GroupMembersState()
    object Error : GroupMembersState()
}
