package unnamed

import android.app.Application
import android.content.Context
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import java.util.concurrent.CancellationException

class AddGroupMembersViewModel(
    application: Context,
    val repository: IoDispatcher,
    val userRepository: SessionSettings,
    val dataSource: ChatGroupRepository
) : AndroidViewModelBase(application as Application) {
    /**
     * Filled from the group's existing members on load, so those start out selected.
     */
    var selectedMemberNames: Set<String> = emptySet()
    private val membersData = MutableState()
    val members: MutableState = membersData
    private val adminData = MutableState()
    val admins: MutableState = adminData
    private val errorData = MutableState()
    val errors: MutableState = errorData
    private val loadErrorData = MutableState()
    val loadErrors: MutableState = loadErrorData
    private val saveStateData = MutableState()
    val saveState: MutableState = saveStateData
    var group: ChatGroup? = null
    val appContext: Context = application.applicationContext

    suspend fun loadGroup(groupId: String): ChatGroup? {
        LogHolder.tree.logDebug()
        return try {
            // An unknown group returns null without posting a load error.
            val group = dataSource.getGroup(groupId) ?: return null
            // Set before the members are fetched, so if that fetch throws, group stays set while
            // the selection keeps its earlier value.
            this.group = group
            val existingMembers = dataSource.getMembers(group)
            // Set initial selected members to existing ones
            selectedMemberNames = existingMembers
                .mapNotNull { it.name ?: it.alternateName }
                .toSet()
            LogHolder.tree.logDebug()
            group
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogHolder.tree.logError(arrayOf<Any?>(), "AddGroupMembersViewModel: Error loading group", e)
            val errorMessage = e.message ?: appContext.getString(R.string.error_loading_group)
            loadErrorData.postValue(errorMessage)
            null
        }
    }
}
