/*
 * Loads a watch wearer's daily step counts for the past week and publishes them through LiveData.
 * onSetup sets LOADING at once. onWatchLoaded posts the wearer and fetches seven days of steps in
 * the watch's time zone. It then posts either LOAD_SUCCESS with the list and the imperial-unit
 * flag, or LOAD_ERROR.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import java.util.Calendar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import androidx.lifecycle.MutableLiveData

class PedometerDataLoader(
    val pedometerService: PedometerRepository,
    val userPreferences: UserPreference,
) : WatchSettingsViewModel() {

    val activeWearer = MutableLiveData<Wearer>()

    /**
     * Goes from LOADING to LOAD_SUCCESS or LOAD_ERROR, and the step list is non-null only on
     * success.
     */
    val resultState = MutableLiveData<LoadResult<List<StepRecord>>>()

    val imperialUnits = MutableLiveData<Boolean>()

    override suspend fun onWatchLoaded(wearer: Wearer) {
        Timber.d(null as String?, wearer.objectId)

        activeWearer.postValue(wearer)
        // Steps are requested for the last seven days.
        val startDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -7)
        }.time

        Timber.d(null as String?, startDate.time, wearer.objectId)

        FirebaseCrashlytics.getInstance().log("Fetching pedometer data for watch ${wearer.objectId}")
        // Any exception from the fetch is caught here, so the state ends as LOAD_ERROR instead of
        // staying at LOADING.
        runCatching {
            pedometerService.fetchDailySteps(wearer, startDate, 7, wearer.settings?.timeZone)

        }.onSuccess {

            Timber.d(null as String?, it.size)

            // The unit preference is posted only on success, so it stays unset after a failed
            // fetch.
            imperialUnits.postValue(userPreferences.getBoolean("imperial"))
            resultState.postValue(LoadResult(OperationState.LOAD_SUCCESS, it, null))


        }.onFailure { exception ->


            Timber.e(exception.message)

            val crashLogger = FirebaseCrashlytics.getInstance()
            crashLogger.log("Error fetching pedometer data for watch ${wearer.objectId}")
            crashLogger.recordException(exception)
            resultState.postValue(LoadResult(OperationState.LOAD_ERROR, null, null))


        }
    }

    override fun onSetup() {
        Timber.d(null as String?)


        // Uses value rather than postValue, so this must run on the main thread and takes effect
        // immediately.
        resultState.value = LoadResult(OperationState.LOADING, null, null)
    }
}
