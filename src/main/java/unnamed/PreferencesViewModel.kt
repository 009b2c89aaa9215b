/*
 * As soon as it is built, loads the signed-in Parse user's watch relations on the sharedPrefs
 * dispatcher, publishes those whose watch is Space 4 or newer to enhancedChatList, then sets
 * enableSynchronization. A failure is logged and its message is posted to error instead.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.WatchUser
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * appContext must be an Application, or the cast in the superclass call throws.
 */
class PreferencesViewModel(
    appContext: Context,
    ioDispatcher: CoroutineScope,
    val sharedPrefs: CoroutineDispatcher,
    val sensorStatusManager: ChatGroupRepository?,
    val releaseNotesManager: SessionSettings
) : AndroidViewModel(appContext as Application) {

    val context: Context = appContext.applicationContext

    val _deviceList = MutableLiveData<Any>()
    /**
     * Each public property refers to the same LiveData object as its underscore field.
     */
    val deviceList: MutableLiveData<Any> = _deviceList

    val _navigateEvent = MutableLiveData<Any?>()
    val navigateEvent: MutableLiveData<Any?> = _navigateEvent

    val _newDevicesAllowed = MutableLiveData<Boolean>(false)
    val newDevicesAllowed: MutableLiveData<Boolean> = _newDevicesAllowed

    val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> = _error

    val _status = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = _status

    /** The user's watch relations whose watch has group chats (Space 4 or newer). */
    val enhancedChatList = MutableLiveData<List<WatchUser>>()

    /** True once [enhancedChatList] has been loaded. */
    val enableSynchronization = MutableLiveData(false)

    init {
        loadChatList()
    }

    fun loadChatList() {
        // Without a signed-in user nothing is posted and enableSynchronization stays false.
        val user = ParseUser.getCurrentUser() ?: return
        viewModelScope.launch {
            try {
                val watchUsers = withContext(sharedPrefs) { releaseNotesManager.fetchWatchUsers(user) }
                // A relation with a null watch is dropped, since null == true is false.
                enhancedChatList.value = watchUsers.filter { it.watch?.isSpace4OrNewer() == true }
                enableSynchronization.value = true
            } catch (e: Exception) {
                Timber.e(e, "PreferencesViewModel: Error loading the chat list")
                // An exception without a message posts null to error.
                _error.value = e.message
            }
        }
    }
}
