/*
 * Sends one find or power-off command for a wearer through the owner's Firebase functions and
 * reports the outcome on the owner's settingsState. The lock and the call both run inside
 * runCatching, so any failure there, including one while locking, is logged to Crashlytics and
 * posted as LOAD_ERROR. Success posts LOAD_SUCCESS. Both results carry the wearer and the command
 * type derived from caseIndex.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import java.util.Collections
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WearerCommandCoroutine(val owner: WatchSettingsViewModel4, val wearer: Wearer, val caseIndex: Int) {
    suspend fun invokeSuspend() {
        val owner = owner;
        val wearer = wearer;
        val liveDataResultMaybe = owner.settingsState;
        val mutex = owner.mutex;
        val result = runCatching {
            // Watch commands are serialized through the view model's mutex
            mutex.lock();
            try {
                // 0 finds the watch, any other index turns it off
                if (caseIndex == 0) {
                    owner.firebaseFunctions.callFind(Collections.singletonMap("deviceId", wearer.deviceId ?: ""));
                } else {
                    owner.firebaseFunctions.powerOff(Collections.singletonMap("deviceId", wearer.deviceId ?: ""));
                }
            } finally {
                // Unlocking in finally frees the mutex even when the call throws, so later
                // commands are not blocked.
                mutex.unlock(null);
            }
        };
        val commandType = if (caseIndex == 0) CommandType.FIND_PHONE else CommandType.TURN_OFF;
        if (result.isSuccess) {
            liveDataResultMaybe.postValue(LoadResult(OperationState.LOAD_SUCCESS, wearer, commandType));
        }
        val exception = result.exceptionOrNull();
        if (exception != null) {
            val crashReporting = FirebaseCrashlytics.getInstance();
            crashReporting.log(if (caseIndex == 0) "Error finding watch for settings." else "Error executing turning watch off function.");
            crashReporting.recordException(exception);
            liveDataResultMaybe.postValue(LoadResult(OperationState.LOAD_ERROR, wearer, commandType));
        }
    }
}
