package unnamed

// The saveSettings member of SetupAclCoordinator, written for another version of the watch settings screen:
// its callers passed WatchSettingsListener success/error values (the legacy WatchSettingsHandler, Group D)
// and it saved through ViewModelTaskLambda kind 4. The current watch settings screens save through
// WatchSettingsViewModel4.save with SettingType; WatchSettingsListener and ViewModelTaskLambda are missing
// and nothing calls it; left out of the build, see README
import com.obvivel.momo.watchsettings.model.WatchSettings
import kotlinx.coroutines.launch

class SetupAclCoordinatorWatchSettingsOtherVersionCases(val coordinator: SetupAclCoordinator) {
    val scope = coordinator.scope
    val dispatcher = coordinator.dispatcher
    val settingsState = coordinator.settingsState

    fun saveSettings(settings: WatchSettings, listener: WatchSettingsListener?, reminders: WatchSettingsListener?) {
        // Unchanged settings return early: no UPDATING state is posted and no save is launched.
        if (!settings.isDirty) {
            return
        }

        settingsState.setValue(Resource(ContactActionState.UPDATING, settings, null))

        scope.launch(dispatcher, block = ViewModelTaskLambda(this, settings, listener, reminders, null, 4))
    }
}
