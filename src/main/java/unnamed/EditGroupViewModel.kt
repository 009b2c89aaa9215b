package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

/** Creates a group, or loads one and saves its new name, description and avatar. */
class EditGroupViewModel(
    context: Context,
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatGroupRepository,
) : AndroidViewModel(context as Application) {
    val appContext: Context = context.applicationContext
    val errorMessage = MutableLiveData<String>()

    suspend fun loadGroup(groupId: String): ChatGroup? = withContext(dispatcher) { chatRepository.getGroup(groupId) }

    /** False when the group could not be saved; errorMessage then tells why. */
    suspend fun save(group: ChatGroup, name: String, description: String?, avatarPath: String?): Boolean = try {
        withContext(dispatcher) { chatRepository.updateGroup(group, name.trim(), description, avatarPath?.let { File(it) }) }
        true
    } catch (e: Exception) {
        errorMessage.value = e.message ?: appContext.getString(R.string.error_group_generic)
        false
    }

    /** The new group with the user as admin and [members], or null when it could not be created. */
    suspend fun create(name: String, description: String?, avatarPath: String?, members: List<TargetDescriptor>): ChatGroup? = try {
        withContext(dispatcher) {
            chatRepository.createGroup(name.trim(), avatarPath?.let { File(it) }, ParseUser.getCurrentUser(), members).also {
                if (!description.isNullOrBlank()) chatRepository.updateGroup(it, it.name, description, null)
            }
        }
    } catch (e: Exception) {
        errorMessage.value = e.message ?: appContext.getString(R.string.error_group_generic)
        null
    }
}
