package unnamed

// The save verification of another version of the watch settings (heart rate, "Arkumu" step counter and BLE power
// checks), moved out of WatchSettingsViewModel4.save: its types (ArkumuStep, Configuration, StopHeartRate,
// GetArkumuChallenge, BlePower) exist nowhere in this app and the current callers always pass an error type, so
// nothing runs it; left out of the build, see README.
internal object WatchSettingsViewModel4OtherVersionCases {
    fun verify(settings: WatchSettings, requireValue: SettingType?, firebaseFunctions: MultiTypeFactory) {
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
    }
}
