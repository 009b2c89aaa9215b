/*
 * Loads a chat group with its current members and adds chosen members to it. loadGroup suspends,
 * stores the found group and preselects its members' display names. It signals failure by
 * returning null, and for exceptions it also posts a message to loadErrors. addMembers launches in
 * viewModelScope, runs the data call on the injected dispatcher and reports through saveState or
 * errors.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class AddGroupMembersViewModel(
    application: Context,
    val repository: CoroutineDispatcher,
    val userRepository: SessionSettings,
    val dataSource: ChatGroupRepository
) : AndroidViewModel(application as Application) {
    /**
     * Holds display names, so members sharing a name collapse into one entry: names Ann, Ann, Bo
     * give {Ann, Bo}.
     */
    var selectedMemberNames: Set<String> = emptySet()
    private val membersData = MutableLiveData<Any?>()
    val members: MutableLiveData<Any?> = membersData
    private val adminData = MutableLiveData<Any?>()
    val admins: MutableLiveData<Any?> = adminData
    private val errorData = MutableLiveData<Any?>()
    val errors: MutableLiveData<Any?> = errorData
    private val loadErrorData = MutableLiveData<Any?>()
    val loadErrors: MutableLiveData<Any?> = loadErrorData
    private val saveStateData = MutableLiveData<Any?>()
    val saveState: MutableLiveData<Any?> = saveStateData
    @JvmField
    var group: ChatGroup? = null
    @JvmField
    val appContext: Context = application.applicationContext

    suspend fun loadGroup(groupId: String): ChatGroup? {
        Timber.d(null as String?)
        return try {
            // A missing group returns null without posting an error and leaves the previous group
            // in place.
            val group = dataSource.getGroup(groupId) ?: return null
            this.group = group
            val existingMembers = dataSource.getMembers(group)
            // Set initial selected members to existing ones
            selectedMemberNames = existingMembers
                .map { it.displayName }
                .toSet()
            Timber.d(null as String?)
            group
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled load is not reported as an error.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "AddGroupMembersViewModel: Error loading group")
            val errorMessage = e.message ?: appContext.getString(R.string.error_loading_group)
            // Uses postValue because this suspend function may run off the main thread.
            loadErrorData.postValue(errorMessage)
            null
        }
    }

    /** Adds the picked members to [group]; saveState becomes true once they are added. */
    fun addMembers(group: ChatGroup, members: List<Pair<TargetDescriptor, Boolean>>) {
        viewModelScope.launch {
            try {
                withContext(repository) { dataSource.addMembers(group, members) }
                // withContext has returned to viewModelScope's main dispatcher, so the value can
                // be set directly.
                saveStateData.value = true
            } catch (e: Exception) {
                Timber.e(e, "AddGroupMembersViewModel: Error adding members")
                errorData.value = e.message ?: appContext.getString(R.string.error_group_generic)
            }
        }
    }
}
