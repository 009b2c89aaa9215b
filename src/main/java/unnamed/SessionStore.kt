package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The link-watch flow's state, shared by its screens (the activity's view model): the watch being
 * linked, the search for it by IMEI and the steps done, kept in the preferences.
 */
class SessionStore(
    val ioDispatcher: CoroutineDispatcher,
    val reminderStore: ReminderStore,
    val repository: WearerRepository,
    analytics: FirebaseAnalytics
) : ViewModel() {

    val completedStepsActivity = MutableLiveData(0)
    val searchWearerStatus = MutableLiveData<SearchStatus>()
    val wearer = MutableLiveData<Wearer>()
    val homeArrived = MutableLiveData<Any?>()
    var watchesToSync = LinkedHashSet<String>()

    /** The colour of the watch picked on the link step (ActionClickListener2 mode 0). */
    @JvmField
    val selectedColor = MutableLiveData<WatchColor?>()

    /**
     * Returns quietly when no wearer is loaded. Any exception from save, sync or the action is
     * logged and swallowed, so the action runs only after both save and sync succeed.
     */
    suspend fun saveWearerAndRun(action: DispatchTask3) {
        try {
            val currentWearer = wearer.value ?: return
            currentWearer.save()
            repository.syncWearer(currentWearer.deviceId)
            action()
        } catch (e: Exception) {
            Timber.d("ERROR onboardingViewModel - saveWearer failed - ${e.toString()}")
        }
    }

    fun addCompletedStep(deviceId: String) {
        // watchesToSync is a set, so adding the same device twice leaves the step count unchanged.
        watchesToSync.add(deviceId)
        val steps = watchesToSync.size
        viewModelScope.launch {
            completedStepsActivity.value = steps
            saveCompletedSteps()
        }
    }

    fun saveCompletedSteps() {
        Timber.d("onboardingViewModel - completedSteps: ${completedStepsActivity.value}")
        (reminderStore.preferences as SharedPreferences)
            .edit()
            .putInt("completedSteps", completedStepsActivity.value ?: 0)
            .apply()
    }

    fun searchWearer(searchText: String) {
        var deviceId = searchText.filter { it.isDigit() }
        // Non-digits are stripped first. Only exactly 15 digits start a search; any other count
        // leaves searchWearerStatus untouched.
        if (deviceId.length == 15) {
            // Keeps the ten digits that follow the first four
            deviceId = deviceId.substring(4, 14)
            searchWearerStatus.value = SearchStatus.SEARCH_IN_PROGRESS
            viewModelScope.launch {
                SearchWearerAction(deviceId, this@SessionStore)()
            }
        }
    }
}

/** The name that the other-companies step gives this view model. */
typealias OnboardingViewModel = SessionStore
