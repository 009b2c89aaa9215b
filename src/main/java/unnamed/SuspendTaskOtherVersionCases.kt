package unnamed

// Cases moved out of SuspendTask (index 3, saveWatchSettings, and the else case, storeWatchSettings, with their
// (SettingsCoordinatorBase, WatchSettings, Enum, Enum, Int) constructor), written for another version of the watch
// settings screens: a settings coordinator with state and mutex (SettingsCoordinatorBase, WatchSettingsCoordinator,
// AclSettingType, WatchSettingType); the current SetupAclCoordinator saves through ViewModelTaskLambda 4; nothing
// creates them; left out of the build, see README. The else case of run() now throws in SuspendTask.
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.coroutines.suspendSave
import com.obvivel.momo.watchsettings.model.WatchSettings

internal class SuspendTaskOtherVersionCases private constructor(
    private val _index: Int,
    private val _field0: Any? = null,
    private val _field1: Any? = null,
    private val _field2: Any? = null,
    private val _field3: Any? = null
) {
    /**
     * Here index picks the branch. 3 runs saveWatchSettings and any value other than 0–3 runs
     * storeWatchSettings. With 0, 1 or 2 the casts of those branches would fail on these fields.
     */
    constructor(
        coordinator: SettingsCoordinatorBase,
        settings: WatchSettings,
        successType: Enum<*>,
        errorType: Enum<*>,
        index: Int
    ) : this(index, coordinator, settings, successType, errorType)

    suspend fun run(): Any? = when (_index) {
        3 -> { saveWatchSettings(); Unit }
        else -> { storeWatchSettings(); Unit }
    }

    private suspend fun saveWatchSettings() {
        val settings = _field1 as WatchSettings
        val coordinator = _field0 as SetupAclCoordinator
        val state = coordinator.state
        val result = runCatching {
            val mutex = coordinator.mutex
            // The coordinator's mutex serializes this save with other holders of the same lock.
            // Unlocking in finally keeps a failed save from leaving it locked.
            mutex.lock()
            try {
                // Settings that are not dirty are not saved, yet success is still posted.
                if (settings.isDirty) {
                    settings.suspendSave()
                }
            } finally {
                mutex.unlock(null)
            }
        }
        val successType = _field2 as AclSettingType
        // Success and exception are mutually exclusive, so exactly one state is posted.
        if (result.isSuccess) {
            state.postValue(LoadResult(OperationState.UPDATING_SUCCESS, settings, successType))
        }
        val errorType = _field3 as AclSettingType
        val e = result.exceptionOrNull()
        if (e != null) {
            val crashReporter = FirebaseCrashlytics.getInstance()
            crashReporter.log("Error updating watch settings.")
            crashReporter.recordException(e)
            // The settings are reverted before the error is posted, so observers receive the
            // reverted settings.
            settings.revert()
            state.postValue(LoadResult(OperationState.UPDATING_ERROR, settings, errorType))
        }
    }

    private suspend fun storeWatchSettings() {
        val settings = _field1 as WatchSettings
        val coordinator = _field0 as WatchSettingsCoordinator
        val state = coordinator.state
        val result = runCatching {
            val mutex = coordinator.mutex
            mutex.lock()
            try {
                // Unlike saveWatchSettings, this saves through the repository on every call, with
                // no dirty check.
                coordinator.repository.saveSettings(settings)
            } finally {
                mutex.unlock(null)
            }
        }
        val successType = _field2 as WatchSettingType
        if (result.isSuccess) {
            state.postValue(LoadResult(OperationState.UPDATING_SUCCESS, settings, successType))
        }
        val errorType = _field3 as WatchSettingType
        val e = result.exceptionOrNull()
        if (e != null) {
            val crashReporter = FirebaseCrashlytics.getInstance()
            crashReporter.log("Error updating watch settings.")
            crashReporter.recordException(e)
            // The settings are reverted before the error is posted, so observers receive the
            // reverted settings.
            settings.revert()
            state.postValue(LoadResult(OperationState.UPDATING_ERROR, settings, errorType))
        }
    }
}
