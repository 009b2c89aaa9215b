/*
 * Sets up a wearer's ACL and saves watch settings, reporting progress through LiveData results.
 * ensureAcl calls the ACL setup and refetches the wearer's settings, retrying after a delay on
 * failure unless a remote-config flag skips setup. save persists dirty settings and fetches them
 * again, posting UPDATING, then UPDATING_SUCCESS or UPDATING_ERROR, and reverting the settings on
 * failure. Both hold the shared mutex, so an ACL setup and a save never run at the same time.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.parse.coroutines.suspendFetch
import com.parse.coroutines.suspendSave
import com.obvivel.momo.watchrequests.model.UserPermission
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
 * save launches in the injected scope on ioDispatcher, while ensureAcl runs in whatever coroutine
 * calls it.
 */
class WatchSettingsViewModel4(
    @JvmField val scope: CoroutineScope,
    @JvmField val ioDispatcher: CoroutineContext,
    private val settingsRepository: FeedbackRepositoryHolder,
    @JvmField val aclRepository: ContactRepository,
    @JvmField val firebaseFunctions: MultiTypeFactory,
    private val saveUseCase: SubscriptionHelper,
) : ViewModel() {

    // Mutexes
    val mutex = Mutex()

    // LiveData
    @JvmField val setupState = MutableLiveData<LoadResult<Any?>>()
    @JvmField val settingsState = MutableLiveData<LoadResult<Any?>>()
    @JvmField val updateState = MutableLiveData<LoadResult<Any?>>()
    @JvmField val errorState = MutableLiveData<UserPermission>()

    // Sets up the wearer's ACL and reloads its settings, retrying on failure
    tailrec suspend fun ensureAcl(wearer: Wearer, retryCount: Int) {
        // When the remote-config flag is true, the method returns before posting any state.
        val forceSetup = FirebaseRemoteConfig.getInstance().getBoolean("CLIENT_SKIP_SETUP_GLOBAL_ACL")
        Timber.v(null as String?)

        if (forceSetup) {
            // Override setup on client
            return
        }

        runCatching {
            mutex.withLock {
                // setupState marks only that an attempt started, and it is posted again on every
                // retry; the outcome is reported through updateState.
                setupState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = wearer))

                // Save user ACL
                saveUseCase.setUpGlobalAcl(wearer)

                // Fetch updated settings
                wearer.settings.suspendFetch()
            }
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().apply {
                log("Error executing setup ACL cloud function.")
                recordException(throwable)
            }

            // Notify error
            updateState.postValue(LoadResult(OperationState.LOAD_ERROR))

            // Retry with delay
            if (retryCount >= RETRY_COUNT) {
                // Starting from retryCount 0, failures retry at 1, 2 and 3 and then stop, so at
                // most four attempts run, and each failed attempt posts LOAD_ERROR.
                return
            } else {
                // Waits RETRY_DELAY ms, which is 1000, before the next attempt.
                delay(timeMillis = RETRY_DELAY.toLong())
                ensureAcl(wearer, retryCount + 1)
            }
        }.onSuccess {
            // Posts the settings object as data only after both the ACL call and the fetch have
            // finished without error.
            updateState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = wearer.settings))
        }
    }


    /**
     * Does nothing unless the settings have unsaved changes. A success reports oldValue (what was
     * changed), a failure requireValue (what could not be changed).
     */
    fun save(settings: WatchSettings, oldValue: SettingType?, requireValue: SettingType?) {
        // Unchanged settings cause no state change and no save.
        if (!settings.isDirty) {
            // Skip
            return
        }

        // Set with the value setter before the launch, so the caller must be on the main thread
        // and observers see UPDATING at once.
        updateState.value = LoadResult(OperationState.UPDATING, data = settings)
        scope.launch(ioDispatcher) {
            runCatching {
                mutex.withLock {
                    settings.suspendSave() // Requires save before update!
                    settings.suspendFetch(ttl = 0)

                    // Keeps the mutex held for RETRY_DELAY ms after the fetch, so the next save or
                    // ACL setup waits at least that long.
                    delay(RETRY_DELAY.toLong())
                }
            }.onFailure {
                // Log
                Timber.e(it)

                // Clean settings
                settings.revert()

                // Update and Report
                updateState.postValue(LoadResult(OperationState.UPDATING_ERROR, data = settings, error = requireValue))

                // Update default value
                settingsState.postValue(LoadResult(OperationState.LOAD_SUCCESS, data = settings))
            }.onSuccess {
                updateState.postValue(LoadResult(OperationState.UPDATING_SUCCESS, data = settings, error = oldValue))
            }
        }
    }

    companion object {
        /**
         * Number of retries after the first failed ACL attempt.
         */
        const val RETRY_COUNT: Int = 3
        /**
         * Milliseconds, used for the ACL retry wait and for the hold after a save.
         */
        const val RETRY_DELAY: Int = 1000
    }
}
