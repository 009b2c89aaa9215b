/*
 * Calls the removeWatch cloud function for a wearer while holding the view model's mutex, then
 * maps the outcome to a Resource in setupState. An exception, or a code of null, -2 or 0, gives
 * DELETE_ERROR. A code of -1 gives REMOVING_ADMIN_ERROR, and any other code gives
 * DELETING_SUCCESS.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import kotlin.jvm.internal.Ref
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CoroutineScope.WearerDeleteCoroutine(
    viewModel: WatchSettingsViewModel4,
    result: Ref.ObjectRef<Any?>,
    wearer: Wearer
) {
    val state = viewModel.setupState
    runCatching {
        viewModel.mutex.withLock {
            // A null deviceId is sent as an empty string instead of skipping the call.
            val snapshot = Collections.singletonMap("deviceId", wearer.deviceId ?: "")
            result.element = viewModel.firebaseFunctions.removeWatch(snapshot)
        }
    }.exceptionOrNull()?.let { throwable ->
        val reporter = FirebaseCrashlytics.getInstance()
        reporter.log("Error executing remove wearer cloud function.")
        reporter.recordException(throwable)
        state.value =
            Resource(ContactActionState.DELETING_ERROR, wearer, RemoveAdminStatus.DELETE_ERROR)
        return
    }
    // The result is read as a nullable Int. A code of 1, for example, passes both checks below and
    // ends in DELETING_SUCCESS.
    val code = result.element as Int?
    // null, -2 and 0 are failures; -1 means the admin could not be removed
    if (listOf(null, -2, 0).contains(code)) {
        state.value =
            Resource(ContactActionState.DELETING_ERROR, wearer, RemoveAdminStatus.DELETE_ERROR)
        return
    }
    if (code == -1) {
        state.value = Resource(
            ContactActionState.DELETING_ERROR,
            wearer,
            RemoveAdminStatus.REMOVING_ADMIN_ERROR
        )
        return
    }
    state.value = Resource(ContactActionState.DELETING_SUCCESS, wearer, null)
}
