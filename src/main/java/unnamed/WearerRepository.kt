package unnamed

import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The watches (wearers) of a user, read through the user's active WatchUser links. */
class WearerRepository(@JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /** Reads the wearer with this device id again from the server. */
    suspend fun syncWearer(deviceId: String?) {
        if (deviceId == null) return
        withContext(dispatcher) {
            ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId).find().forEach { it.fetch<Wearer>() }
        }
    }

    companion object {
        /** The wearers the user is an active member of, in the order of their links. */
        @JvmStatic
        suspend fun getWearers(user: ParseUser): List<Wearer> =
            ParseQuery.getQuery(WatchUser::class.java)
                .whereEqualTo("user", user)
                .whereEqualTo("active", true)
                .include("watch")
                .suspendFind()
                .mapNotNull { it.watch }
    }
}
