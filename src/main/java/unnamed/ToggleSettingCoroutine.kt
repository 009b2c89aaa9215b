/*
 * Performs one settings change per instance. saveBatterySetting works only when a battery view
 * model is given and toggleAdmin only when a group view model is given; each returns at once
 * otherwise. Both report results through LiveData with postValue, and exceptions are also logged
 * to Crashlytics.
 */
package unnamed

import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class ToggleSettingCoroutine(
    private val batteryViewModel: BatterySaveViewModel? = null,
    private val groupViewModel: GroupMembersViewModel? = null,
    private val enabled: Boolean = false,
    private val member: GroupMember? = null,
    private val makeAdmin: Boolean = false
) {
    suspend fun saveBatterySetting() {
        val vm = batteryViewModel ?: return
        // The flag is written into vm.settings before the save, and a throw from any of these
        // three steps goes to onFailure.
        runCatching {
            vm.settings.batterySaveEnabled = enabled
            vm.beginUpdate()
            WatchSettingsSaver.save(vm.settings)
        }.onSuccess {
            // On success the requested value, enabled, is reported rather than read back from the
            // settings.
            vm.updateState.postValue(
                LoadResult(OperationState.UPDATING_SUCCESS, enabled, null)
            )
        }.onFailure { t ->
            val crashReporter = FirebaseCrashlytics.getInstance()
            crashReporter.log("Error setting battery saving")
            crashReporter.recordException(t)
            // Roll back the unsaved change and report the stored value
            vm.settings.revert()
            vm.updateState.postValue(
                LoadResult(OperationState.UPDATING_ERROR, vm.settings.batterySaveEnabled, null)
            )
        }
    }

    suspend fun toggleAdmin() {
        val vm = groupViewModel ?: return
        try {
            // member must be non-null; a null member throws here and is reported by the generic
            // catch below.
            val success = if (makeAdmin) {
                vm.chatRepository.grantAdmin(member!!)
            } else {
                vm.chatRepository.revokeAdmin(member!!)
            }
            // A false result posts the failure message without a crash report; only exceptions
            // reach Crashlytics.
            if (!success) {
                vm.errorMessage.postValue(
                    vm.appContext.getString(R.string.error_update_admin_role_failed)
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(null as String?)
            val crashReporter = FirebaseCrashlytics.getInstance()
            crashReporter.log("GroupMembersViewModel: Error toggling admin")
            crashReporter.recordException(e)
            vm.errorMessage.postValue(
                e.message ?: vm.appContext.getString(R.string.error_update_admin_role_failed)
            )
        }
    }
}
