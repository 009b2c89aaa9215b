package unnamed

import com.parse.ParseUser
import com.parse.coroutines.callCloudFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's session and the commands sent for the user's watches.
 */
class UserRepository {

    suspend fun logOut() = withContext(Dispatchers.IO) {
        ParseUser.logOut()
    }

    /** Asks each watch (by device id) to report its location now, through the "sendCR" function. */
    suspend fun sendRequests(deviceIds: List<*>?) {
        deviceIds?.forEach { deviceId ->
            callCloudFunction<Any?>("sendCR", mapOf("deviceId" to deviceId))
        }
    }
}
