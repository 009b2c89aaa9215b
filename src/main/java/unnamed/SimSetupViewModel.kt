package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class SimSetupViewModel(private val repository: SessionSettings) : ViewModel() {
    var selection: Job? = null
    /**
     * Starts as EmptyResult. state is this same instance, so writes through either name reach all
     * observers.
     */
    private val mutableState = MutableLiveData<Any>(emptyList<Any>())
    val state: MutableLiveData<Any> = mutableState
    val isLoading = MutableLiveData<Boolean>(false)
    @JvmField
    val events = MutableLiveData<Any>()

    /** The user's watch relations (WatchUser), as [state] holds them. */
    val contacts: MutableLiveData<Any> get() = state

    /**
     * Loads the active watch relations of the current user into [state]; a load still running is
     * cancelled first. A failure leaves [state] as it was.
     */
    fun loadWatchUsers() {
        val user = ParseUser.getCurrentUser() ?: return
        selection?.cancel()
        isLoading.value = true
        selection = viewModelScope.launch {
            try {
                mutableState.value = repository.fetchWatchUsers(user)
            } catch (e: Exception) {
                Timber.e(e, "SimSetupViewModel: Error loading watch users")
            } finally {
                if (isActive) isLoading.value = false
            }
        }
    }
}
