/*
 * Holds LiveData state holders and a Mutex for a screen, and sets up the global ACL for a wearer.
 * setupGlobalAcl first reads a remote config flag and does nothing when that flag is set.
 * Otherwise, holding the mutex, it posts LOAD_SUCCESS with the wearer to loadState, runs the ACL
 * setup and refetches the wearer's settings. On success it posts the settings to settingsState. On
 * failure it reports to Crashlytics, posts LOAD_ERROR, waits one second and calls itself again.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.parse.coroutines.suspendFetch
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

//region Externals
class SetupAclCoordinator(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val remoteApi: FeedbackRepositoryHolder,
    @JvmField val store: ContactRepository,
    val prefs: WatchApi,
    val fetcher: WatchSettingsSaver,
    val setupFunction: SubscriptionHelper,
    val analytics: AnalyticsTracker
) : ViewModel() {
//endregion

//region Fields
    val gate: Mutex = Mutex()

    val loadState: MutableLiveData<Any?> = MutableLiveData()

    val saveState: MutableLiveData<Any?> = MutableLiveData()

    val settingsState: MutableLiveData<Any?> = MutableLiveData()

    val pendingState: MutableLiveData<Any?> = MutableLiveData()
//endregion

//region Methods
    suspend fun setupGlobalAcl(wearer: Wearer) {
        // The flag is read again on every attempt, so turning it on remotely stops further
        // attempts.
        val skipSetup = FirebaseRemoteConfig.getInstance().getBoolean("CLIENT_SKIP_SETUP_GLOBAL_ACL")

        Timber.v(null as String?)

        if (skipSetup) {
            return
        }
        runCatching {
            gate.lock()

            // The inner runCatching lets the unlock run on both success and failure before
            // getOrThrow rethrows to the outer handler.
            kotlin.runCatching {
                loadState.postValue(Resource(ContactActionState.LOAD_SUCCESS, wearer, null))

                setupFunction.setUpGlobalAcl(wearer)

                wearer.settings.suspendFetch<WatchSettings>()
            }
                .apply { gate.unlock(null) }
                .getOrThrow()
        }
            .onSuccess {
                settingsState.postValue(Resource(ContactActionState.LOAD_SUCCESS, wearer.settings, null))

                // Returns from setupGlobalAcl itself, skipping the delay and the next attempt.
                return
            }
            .onFailure { thr ->
                val reporter = FirebaseCrashlytics.getInstance()

                reporter.log("Error executing setup ACL cloud function.")

                reporter.recordException(thr)

                // The error state carries no data, so observers must not expect settings with it.
                settingsState.postValue(Resource(ContactActionState.LOAD_ERROR, null, null))
            }

        // Retry after a short pause until the setup succeeds
        delay(1000L)

        // Each attempt is a new nested suspend call, so consecutive failures keep extending the
        // call chain.
        setupGlobalAcl(wearer)
    }
//endregion
}
