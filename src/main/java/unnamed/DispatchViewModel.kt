package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Decides where the app starts and publishes it once in [result]: the first run opens onboarding,
 * no signed-in user the session screen, a user who has just signed up the main screen as a new
 * user, any other signed-in user the main screen.
 */
class DispatchViewModel(private val dispatcher: CoroutineDispatcher, private val context: Context) : ViewModel() {
    @JvmField
    val result: MutableLiveData<StartupState> = MutableLiveData()

    init {
        viewModelScope.launch(dispatcher) { result.postValue(startupState()) }
    }

    private fun startupState(): StartupState {
        // The onboarding clears this flag when the user leaves its last page.
        val prefs = context.getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE)
        if (prefs.getBoolean("momoFirstTimeOpen", true)) return StartupState.OPEN_FIRST_TIME
        val user = ParseUser.getCurrentUser() ?: return StartupState.USER_NULL
        return if (user.isNew) StartupState.NEW_USER else StartupState.START_MAIN
    }
}
