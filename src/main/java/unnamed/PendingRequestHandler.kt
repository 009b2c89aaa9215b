/*
 * Sends a watch user's pending access request to the handleRequest cloud function and reflects the
 * outcome in LiveData. The accepted flag picks the success or error loadState. On success the user
 * leaves pendingRequests and, if accepted, becomes active in watchUsers. removeWatchUser reuses
 * the reject path.
 */
package unnamed

import com.parse.coroutines.callCloudFunction
import com.obvivel.momo.models.WatchUser
import java.util.HashMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Accepts or rejects the pending request of [wu] and updates the request and user lists.
 */
fun UserPermissionViewModel.handleRequestBlock(
    wu: WatchUser, accepted: Boolean,
): suspend CoroutineScope.() -> Unit = {

    var response = 0

    runCatching {

        val params = HashMap<String, Any>()

        params["reqId"] = wu.objectId

        params["accepted"] = accepted

        FirebaseCrashlytics.getInstance().log("Calling cloud functions handleRequests")

        // If this call throws, response stays 0 and onFailure sets the error state.
        response = callCloudFunction<Int>("handleRequest", params)
    }.onSuccess {
        // Any reply other than 1, for example 0, counts as an error even though nothing was
        // thrown.
        if (response != 1) {
            loadState.value = if (accepted) WatchLoadState.ERROR_ACCEPT else WatchLoadState.ERROR_REJECT

        } else {
            loadState.value = if (accepted) WatchLoadState.SUCCESS_ACCEPT else WatchLoadState.SUCCESS_REJECT


            val list = pendingRequests.value!!
            list.remove(wu)
            // Assigning the same mutated list back makes the LiveData notify its observers.
            pendingRequests.value = list


            if (accepted) {
                wu.active = true

                val activeUserList = watchUsers.value!!
                activeUserList.add(wu)
                watchUsers.value = activeUserList
            }

        }
    }.onFailure { e ->
        Timber.w(null as String?)

        loadState.value = if (accepted) WatchLoadState.ERROR_ACCEPT else WatchLoadState.ERROR_REJECT

        val crashLogger = FirebaseCrashlytics.getInstance()
        crashLogger.log("Error on handling pending requests")
        crashLogger.recordException(e)
    }
}

/**
 * Removes [wu]'s link to the watch as a rejected request's is removed, then drops its row from
 * the users with access.
 */
fun UserPermissionViewModel.removeWatchUser(wu: WatchUser) {
    loadState.value = WatchLoadState.LOADING
    viewModelScope.launch {
        handleRequestBlock(wu, false)(this)
        // The block is invoked directly, not launched, so loadState already holds its outcome when
        // this check runs.
        if (loadState.value == WatchLoadState.SUCCESS_REJECT) {
            val list = watchUsers.value!!
            WatchUserListUpdater(wu, 1).invoke(list)
            watchUsers.value = list
        }
    }
}
