/*
 * A watch-settings view model that exposes the wearer load state, the battery-save flag and the
 * GPS frequency as LiveData. onSetup marks loading, and onWatchLoaded fills all three from the
 * wearer's settings. updateGpsFrequency needs a loaded wearer. It shows the new frequency at once,
 * then saves it in a coroutine on loadSettings with ioContext, posting UPDATING_SUCCESS or
 * UPDATING_ERROR.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WatchSettingsViewModel2(val loadSettings: CoroutineScope) : WatchSettingsViewModel() {

    val wearerState = MutableLiveData<LoadResult<Wearer>>()
    val batterySaveEnabled = MutableLiveData<Boolean>()
    val gpsFrequency = MutableLiveData<GpsFrequency>()

    public override fun onSetup() {
        wearerState.value = LoadResult(OperationState.LOADING, null, null)
    }

    public override suspend fun onWatchLoaded(wearer: Wearer) {
        val settings = wearer.settings
        // The flag is copied only when the key exists; otherwise batterySaveEnabled keeps its
        // current value, which is null if never set.
        if (settings.has("batterySaveEnabled")) {
            batterySaveEnabled.value = settings.batterySaveEnabled
        }
        wearerState.value = LoadResult(OperationState.LOAD_SUCCESS, wearer, null)
        val gpsFrequencySeconds = settings.gpsFrequencySeconds
        // Unknown intervals fall back to one minute
        gpsFrequency.value = GpsFrequency.values().firstOrNull { it.seconds == gpsFrequencySeconds } ?: GpsFrequency.ONE_MINUTE
    }

    fun updateGpsFrequency(value: GpsFrequency) {
        // Throws if called before onWatchLoaded, since onSetup leaves the data null.
        val wearer = wearerState.value!!.data!!
        wearerState.postValue(LoadResult(OperationState.UPDATING, wearer, null))

        // Setting .value needs the main thread; the frequency stays at the new value even if the
        // save fails.
        gpsFrequency.value = value
        loadSettings.launch(ioContext) {
            try {
                beginUpdate()
                val settings = wearer.settings
                settings.gpsFrequencySeconds = value.seconds
                WatchSettingsSaver.save(settings)
                // postValue is used because this runs on ioContext.
                wearerState.postValue(LoadResult(OperationState.UPDATING_SUCCESS, wearer, null))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Error saving gps frequency")
                FirebaseCrashlytics.getInstance().recordException(e)
                wearerState.postValue(LoadResult(OperationState.UPDATING_ERROR, wearer, null))
            }
        }
    }
}
