package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.parse.coroutines.suspendFetch
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Runs ACL setup and settings saves on the given scope. Both take the same mutex, so a save never
 * overlaps a setup attempt or another save.
 */
class WatchSettingsViewModel4(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineContext,
    private val settingsRepository: FeedbackRepositoryHolder,
    private val aclRepository: ContactRepository,
    private val firebaseFunctions: MultiTypeFactory,
    private val fetchUseCase: ContactSaver,
    private val saveUseCase: SaveUseCase,
    private val clock: Clock,
) : ViewModel() {

    // Mutexes
    private val mutex = Mutex()

    // LiveData
    private val _setupState = MutableLiveData<LoadResult>()
    private val _settingsState = MutableLiveData<LoadResult>()
    private val _updateState = MutableLiveData<LoadResult>()
    private val _errorState = MutableLiveData<LoadResult>()

    // Sets up the wearer's ACL and reloads its settings, retrying on failure
    tailrec suspend fun ensureAcl(wearer: Wearer, retryCount: Int) {
        // When this remote flag is true, setup is skipped entirely and no state is posted.
        val forceSetup = FirebaseRemoteConfig.getInstance().getBoolean("CLIENT_SKIP_SETUP_GLOBAL_ACL")
        Timber.v(null as String?)

        if (forceSetup) {
            // Override setup on client
            return
        }

        // A failure from the ACL save or the settings fetch lands in onFailure. The lock is
        // released before the retry delay starts.
        runCatching {
            mutex.withLock {
                _setupState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = wearer))

                // Save user ACL
                saveUseCase(wearer)

                // Fetch updated settings
                wearer.settings.suspendFetch()
            }
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().apply {
                log("Error executing setup ACL cloud function.")
                recordException(throwable)
            }

            // Notify error
            _updateState.postValue(LoadResult(OperationState.LOAD_ERROR))

            // Retry with delay
            if (retryCount >= RETRY_COUNT) {
                // Each failed attempt posts LOAD_ERROR before retrying, so observers can see an
                // error that a later retry recovers from. Starting at retryCount 0 with
                // RETRY_COUNT 3 gives at most 4 attempts.
                return
            } else {
                // Waits RETRY_DELAY (1000 ms) between attempts.
                delay(timeMillis = RETRY_DELAY.toLong())
                ensureAcl(wearer, retryCount + 1)
            }
        }.onSuccess {
            // Only reached when this attempt succeeds. A successful retry posts its own success
            // from the recursive call.
            _updateState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = wearer.settings))
        }
    }


    /**
     * Does nothing unless the settings have unsaved changes.
     */
    fun saveSettings(settings: WatchSettings, oldValue: SettingType?, requireValue: SettingType?) {
        if (!settings.isDirty) {
            // Skip
            return
        }

        // Set synchronously before launching, so observers see UPDATING before any background work
        // starts. Later updates use postValue.
        _updateState.value = LoadResult(OperationState.UPDATING, data = settings)
        scope.launch(dispatcher) {
            runCatching {
                mutex.withLock {
                    // Verify Arkumu counter change
                    fun ArkumuStep.isPlus(): Boolean = global?.value == Configuration.Dialog.Arkumu.PLUS.value || global?.value == Configuration.Dialog.Arkumu.PRIVATE.value

                    // Verification calls run only when requireValue is null. `when` takes the
                    // first matching branch, so at most one verification runs per save, checked in
                    // order: heart rate, step, BLE power.
                    if (requireValue == null && settings.isDirty) {
                        when {
                            settings.heartRate.dirty && !settings.heartRate.value -> firebaseFunctions(StopHeartRate(userId = settings.ownerId, sessionId = settings.sessionId)) // Verify Heart rate Alive change
                            settings.step.dirty && settings.step.isPlus() && settings.step?.server?.isPlus() == false -> firebaseFunctions(GetArkumuChallenge(userId = settings.ownerId, sessionId = settings.sessionId)) // Verify Arkumu counter change
                            settings.step.dirty && !settings.step.isPlus() -> firebaseFunctions(GetArkumuChallenge(userId = settings.ownerId, sessionId = settings.sessionId)) // Verify Arkumu counter change
                            settings.blePower.dirty && settings.blePower.value == Configuration.BleSaverMode.OFF -> firebaseFunctions(BlePower(userId = settings.ownerId, sessionId = settings.sessionId)) // Verify BLE power change
                        }
                    }

                    settings.save(ttl = 0) // Requires save before update!
                    settings.suspendFetch(ttl = 0)

                    // This delay runs while the lock is held. The next setup or save waits at
                    // least this long after the fetch.
                    delay(Configuration.RETRY_DELAY.toLong())
                }
            }.onFailure {
                // Log
                Timber.e(it)

                // Clean settings
                settings.clean()

                // Update and Report
                when (it) {
                    // The Failed outcomes map to their own states. Required outcomes and any other
                    // error map to LOAD_ERROR, and only the last case attaches the throwable.
                    HeartRateVerification.VerificationFailed -> _updateState.postValue(LoadResult(OperationState.HEARTRATE_FAILED, data = settings))
                    HeartRateVerification.VerificationRequired -> _updateState.postValue(LoadResult(OperationState.LOAD_ERROR, data = settings))
                    BlePowerVerification.VerificationFailed -> _updateState.postValue(LoadResult(OperationState.BLEPOWER_FAILED, data = settings))
                    BlePowerVerification.VerificationRequired -> _updateState.postValue(LoadResult(OperationState.LOAD_ERROR, data = settings))
                    ArkumuVerification.VerificationFailed -> _updateState.postValue(LoadResult(OperationState.STEP_FAILED, data = settings))
                    ArkumuVerification.VerificationRequired -> _updateState.postValue(LoadResult(OperationState.LOAD_ERROR, data = settings))
                    else -> _updateState.postValue(LoadResult(OperationState.LOAD_ERROR, data = settings, error = it))
                }

                // Update default value
                _settingsState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = settings))
            }.onSuccess {
                _updateState.postValue(LoadResult(OperationState.UPDATING_SUCCESS, data = settings))
            }
        }
    }

    companion object {
        /**
         * Retry limit for ensureAcl. The retryCount passed in counts toward it.
         */
        const val RETRY_COUNT: Int = 3
        const val RETRY_DELAY: Int = 1000
    }
}
