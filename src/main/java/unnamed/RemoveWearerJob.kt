/*
 * Removes a wearer by calling prefs.removeWatch with its device id while holding the coordinator's
 * mutex. The returned code is stored in the result holder and then turned into a LoadResult on
 * loadingState.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun SetupAclCoordinator.removeWearer(
    resultHolder: MutableResultHolder<Int>,
    wearer: Wearer
) {
    // runCatching also catches CancellationException, so a cancelled call ends up reported as a
    // delete error.
    val results = kotlin.runCatching {
        mutex.withLock {
            resultHolder.value = prefs.removeWatch(
                Collections.singletonMap(
                    "deviceId",
                    wearer.getDeviceId()
                )
            )
        }
    }
    if (results.isSuccess) {
        // The cloud function reports its outcome as a result code.
        when (resultHolder.value) {
            // A missing code, -2 or 0 means the delete failed. A code of -1 is reported as an
            // admin-removal error, and any other code, such as 1, counts as success.
            null,
            -2,
            0 -> loadingState.value = LoadResult(
                DeletingState.DELETING_ERROR,
                wearer,
                RemoveWearerError.DELETE_ERROR
            )

            -1 -> loadingState.value = LoadResult(
                DeletingState.DELETING_ERROR,
                wearer,
                RemoveWearerError.REMOVING_ADMIN_ERROR
            )

            else -> loadingState.value = LoadResult(DeletingState.DELETING_SUCCESS, wearer, null)
        }
    }
    // If removeWatch threw, the holder keeps its earlier value. The error is logged to Crashlytics
    // and published as a delete error.
    results.exceptionOrNull()?.let {
        FirebaseCrashlytics.getInstance().run {
            log("Error executing remove wearer cloud function.")
            recordException(it)
        }
        loadingState.value = LoadResult(DeletingState.DELETING_ERROR, wearer, RemoveWearerError.DELETE_ERROR)
    }
}
