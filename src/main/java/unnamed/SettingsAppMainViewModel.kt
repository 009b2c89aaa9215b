package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.models.WatchUser
import com.parse.ParseQuery
import com.parse.ParseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the app settings menu: the signed-in user, their linked watches, and log out.
 */
class SettingsAppMainViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val userRepository: UserRepository,
    @JvmField val installationRepository: InstallationRepository,
    @JvmField val context: Context,
    @JvmField val scanCache: ProximityLocationUploader
) : ViewModel() {

    @JvmField
    val logoutState = MutableLiveData<MainLogoutState>()

    @JvmField
    val userState = MutableLiveData<LoadResult<ParseUser>>()

    @JvmField
    val watchUsersState = MutableLiveData<LoadResult<List<WatchUser>>>()

    @JvmField
    val wearersState = MutableLiveData<LoadResult<List<Wearer>>>()

    init {
        viewModelScope.launch(block = AppSuspendLambda(this, null, 27) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The linked watches list: the user's WatchUser links (with their watches), then the active links' wearers, in
     * query order. A failed load is reported to Crashlytics and leaves the error state.
     */
    fun loadLinkedWatches(user: ParseUser) {
        wearersState.value = LoadResult(OperationState.LOADING)
        viewModelScope.launch(dispatcher) {
            try {
                val watchUsers = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", user).include("watch").find()
                watchUsersState.postValue(LoadResult(OperationState.LOAD_SUCCESS, watchUsers))
                wearersState.postValue(LoadResult(OperationState.LOAD_SUCCESS, watchUsers.filter { it.active }.mapNotNull { it.watch }))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply { log("SettingsAppViewModel: Error in getWatchUsersWithWearer"); recordException(e) }
                watchUsersState.postValue(LoadResult(OperationState.LOAD_ERROR))
                wearersState.postValue(LoadResult(OperationState.LOAD_ERROR))
            }
        }
    }
}
