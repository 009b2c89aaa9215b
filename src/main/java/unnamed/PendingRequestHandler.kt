package unnamed

import com.parse.coroutines.callCloudFunction
import com.obvivel.momo.models.WatchUser
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Emits [value] after taking the next count; when [notify] is set the count is also published.
 */
fun <T> CountedEmitter.emitCounted(value: T, notify: Boolean): suspend (ValueCollector<T>) -> Unit {
    // The count lives outside the returned lambda, so it keeps the value from the latest call.
    var count = 0
    return { collector ->
        count = counter().next()
        collector.emit(value)
        if (notify) {
            // A null value is published with hash 0.
            updates.offer(CountedValue(value?.hashCode() ?: 0, count, value))
        }
    }
}

/**
 * Accepts or rejects the pending request of [wu] and updates the request and user lists.
 */
fun PendingRequestsViewModel.handleRequestBlock(
    wu: WatchUser, accepted: Boolean,
): suspend CoroutineScope.() -> Unit = {

    var response = 0

    runCatching {

        val params = HashMap<String, Any>()

        params["reqId"] = wu.objectId

        params["accepted"] = accepted

        FirebaseCrashlytics.getInstance().log("Calling cloud functions handleRequests")

        response = callCloudFunction<Int>("handleRequest", params)
    }.onSuccess {
        // Only a response of 1 counts as success. Any other value is reported as an error and
        // leaves both lists untouched.
        if (response != 1) {
            liveA.value = if (accepted) WatchLoadState.ERROR_ACCEPT else WatchLoadState.ERROR_REJECT

        } else {
            liveA.value = if (accepted) WatchLoadState.SUCCESS_ACCEPT else WatchLoadState.SUCCESS_REJECT


            // The pending list must already be loaded. The same list is assigned back so that
            // observers are notified.
            val list = liveC.value!!
            list.remove(wu)
            liveC.value = list


            if (accepted) {
                // Only accepted requests join the active users. Rejected ones are just dropped
                // from the pending list.
                wu.setActive(true)

                val activeUserList = liveB.value!!
                activeUserList.add(wu)
                liveB.value = activeUserList
            }

        }
    }.onFailure { e ->
        Timber.w(null as String?)

        liveA.value = if (accepted) WatchLoadState.ERROR_ACCEPT else WatchLoadState.ERROR_REJECT

        val crashLogger = FirebaseCrashlytics.getInstance()
        crashLogger.log("Error on handling pending requests")
        crashLogger.recordException(e)
    }
}
