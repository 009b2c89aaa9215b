package unnamed

import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFetch
import com.parse.coroutines.suspendFind
import com.parse.livequery.ParseLiveQueryClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The watches (wearers) linked to the signed-in user through their WatchUser links, and the live
 * query state that follows them. The mutex orders subscribe, reconnect, load and update.
 */
class ContactRepository {

    val mutex = Mutex()

    var subscription: ParseQuery<out ParseObject>? = null

    var liveQueryWatchIds: List<String> = emptyList()

    private var wearers: List<Wearer> = emptyList()

    private var client: ParseLiveQueryClient? = null

    fun liveQueryClient(): ParseLiveQueryClient = client ?: ParseLiveQueryClient.Factory.getClient().also { client = it }

    /** The wearer of this objectId read from the server, or null when there is none. */
    fun getWearer(objectId: String): Wearer? =
        ParseQuery.getQuery(Wearer::class.java).whereEqualTo("objectId", objectId).find().firstOrNull()

    /** Reads the watches linked to the user (the signed-in one when null) and keeps them. */
    suspend fun refresh(user: ParseUser?): List<Wearer> {
        val watchUsers = ParseQuery.getQuery(WatchUser::class.java)
            .whereEqualTo("user", user ?: ParseUser.getCurrentUser())
            .include("watch")
            .suspendFind()
        wearers = watchUsers.mapNotNull { it.watch }
        return wearers
    }

    companion object {
        /** Loads the signed-in user's watches anew. */
        suspend fun load(repository: ContactRepository): List<Wearer> =
            repository.mutex.withLock { repository.refresh(null) }

        /** Fetches each kept watch again from the server. */
        suspend fun update(repository: ContactRepository): List<Wearer> =
            repository.mutex.withLock { repository.wearers.onEach { it.suspendFetch() } }
    }
}
