package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.geofences.model.Geofence
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.sim.model.Subscription
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the main screen: the signed-in user, the watches linked to them with their
 * geofences and subscriptions, and the commands and log out started from the screen.
 */
class FlowValue(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val userRepository: UserRepository,
    @JvmField val installationRepository: InstallationRepository,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModel(), DefaultLifecycleObserver {

    @JvmField
    val currentUser = MutableLiveData<ParseUser?>()

    /** The linked watches as WatchEntry values. */
    @JvmField
    val loadState = MutableLiveData<LoadResult<List<WatchEntry>>>()

    /** One entry whose watch or permission changed after the load. */
    @JvmField
    val entriesState = MutableLiveData<WatchEntry>()

    @JvmField
    val saveState = MutableLiveData<LoadState>()

    @JvmField
    val logoutState = MutableLiveData<MainLogoutState>()

    @JvmField
    val requestState = MutableLiveData<LoadResult<Any?>>()

    @JvmField
    val locationState = MutableLiveData<LoadResult<Any?>>()

    @JvmField
    val offline = MutableLiveData<Boolean>()

    @JvmField
    val subscriptions = MutableLiveData<List<Subscription>>()

    @JvmField
    val geofences = MutableLiveData<LoadResult<List<Geofence>>>()

    /** The watch whose phone number was just saved. */
    @JvmField
    val selectedWatch = MutableLiveData<WatchEntry>()

    @JvmField
    var watchUsers: List<WatchUser> = emptyList()

    init {
        viewModelScope.launch(block = MainViewModelLoadCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /** Geofences and watches are loaded again each time the screen starts. */
    override fun onStart(owner: LifecycleOwner) {
        viewModelScope.launch(block = MainViewModelLoadCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    fun logout() {
        scope.launch(dispatcher, block = ContinuationBlocks(this, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmStatic
        fun launchTask(viewModel: FlowValue, task: suspend CoroutineScope.() -> Unit): Job =
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = task)
    }
}
