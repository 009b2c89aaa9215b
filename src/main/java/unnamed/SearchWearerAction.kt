package unnamed

import com.obvivel.momo.models.Wearer
import com.parse.ParseCloud
import com.parse.ParseQuery
import com.parse.coroutines.suspendGet
import kotlinx.coroutines.withContext

/**
 * The link step's search: finds the watch of the device id and links it to the user (cloud
 * function addWatch), posting how it went on the store's searchWearerStatus. A linked watch
 * becomes the store's wearer and counts as the "link" step done; a watch with an admin gets a
 * request to that admin.
 */
class SearchWearerAction(private val deviceId: String, private val store: SessionStore) {

    suspend operator fun invoke() {
        val status = try {
            val wearer = withContext(store.ioDispatcher) {
                ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId).find().firstOrNull()
            }
            if (wearer == null) LinkStepStatus.NOT_FOUND else link(wearer)
        } catch (e: Exception) {
            LinkStepStatus.CONNECTION_ERROR
        }
        store.searchWearerStatus.postValue(status)
    }

    private suspend fun link(wearer: Wearer): LinkStepStatus {
        val result = ParseCloud.callFunctionInBackground<Int>("addWatch", mapOf("deviceId" to deviceId)).suspendGet()
        if (result == 1 || result == -1) {
            store.wearer.postValue(wearer)
            store.addCompletedStep("link")
        }
        return when (result) {
            1 -> LinkStepStatus.LINKED
            -1 -> LinkStepStatus.ALREADY_LINKED
            0 -> LinkStepStatus.HAS_ADMIN
            -2 -> LinkStepStatus.NOT_FOUND
            else -> LinkStepStatus.CONNECTION_ERROR
        }
    }
}
