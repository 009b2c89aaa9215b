package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.models.WatchUser
import com.parse.ParseUser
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
}
