package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher

open class WatchSettingsViewModel : ViewModel() {

    lateinit var ioContext: CoroutineDispatcher
    lateinit var watchStateSource: ContactRepository

    lateinit var settingsRepository: WatchSettingsSaver

    val loadingData = MutableLiveData<Boolean>()

    open fun onSetup() {}

    /**
     * ioContext and settingsRepository are lateinit and must be assigned before this call.
     */
    fun fetchWatchInfo(watchId: String) {

        onSetup()
        FirebaseCrashlytics.getInstance().log("Fetching watch information in Settings")
        viewModelScope.launch(ioContext) { embeddedRunner(watchId) }

    }

    open suspend fun onWatchLoaded(wearer: Wearer) {}

    /** Marks the start of a save of the loaded watch's settings in loadingData. */
    fun beginUpdate() {
        loadingData.postValue(true)
    }

    private suspend fun embeddedRunner(watchId: String) {

        val wearer = settingsRepository.getWatch(watchId)
        // A missing watch is recorded inside the launched coroutine, not reported to the caller of
        // fetchWatchInfo.
        if (wearer != null)
            onWatchLoaded(wearer)
        else
            FirebaseCrashlytics.getInstance().recordException(Exception("Watch not found"))

    }

}
