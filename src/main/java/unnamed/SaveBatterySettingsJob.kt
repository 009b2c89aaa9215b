package unnamed

import kotlinx.coroutines.CoroutineScope

/** Saves the battery saving switch's value for the battery saving screen. */
class SaveBatterySettingsJob(
    private val viewModel: BatterySaveViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToggleSettingCoroutine(batteryViewModel = viewModel, enabled = enabled).saveBatterySetting()
    }
}
