/*
 * Opens a live query subscription for one wearer and user and relays its events into a producer
 * scope until that scope closes. The repository's stored live query client is reused, and a new
 * one is created and registered only when none is stored. The query is then built, subscribed and
 * given error, subscribe and event handlers, and only the event handler gets the producer. The
 * query is parked in a Ref holder so the awaitClose block at the end can reach it. Any exception
 * during setup closes the producer with that exception.
 */
package unnamed

import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.livequery.ParseLiveQueryClient
import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource
import com.obvivel.momo.chat.data.remote.model.ChatUser
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ChatLiveQueryListener(
    private val wearer: Wearer,
    private val user: ParseUser,
    private val repository: ChatNetworkDataSource,
) {
    suspend fun listen(producer: ProducerScope<Any?>) {
        // 1. SETUP OBJECT AND ERROR STATE
        val wearerId = wearer.objectId
        val userId = user.objectId
        Timber.wtf(null as String?)
        // The holder's element stays null if buildQuery throws, so the teardown block may receive
        // an empty holder.
        val queryHolder = Ref.ObjectRef<ParseQuery<ChatUser>>()
        try {
            // 2. INITIALIZE CLIENT
            if (repository.client != null) {
                Timber.w(null as String?)
            } else {
                Timber.wtf(null as String?)
                val client: ParseLiveQueryClient = ParseLiveQueryClient.Factory.getClient()
                // Listeners are registered only on a client created here, so a reused client is
                // not registered twice.
                client.registerListener(LiveQueryCallbacks(repository, 0))
                repository.client = client
            }
            // 3. CREATE QUERY
            val query = repository.buildQuery(wearer, user).also {
                queryHolder.element = it
            }
            // 4. SUBSCRIBE OBSERVER
            // 5. SET HANDLERS
            val client = repository.client
            if (client == null) {
                Timber.wtf(null as String?)
                // This early return skips awaitClose, so the teardown block is not installed for
                // this call.
                return
            }
            client.subscribe(query).apply {
                handleError(SubscriptionErrorHandler(2, wearer, user))
                handleSubscribe(SubscribeHandler(wearer, user))
                handleEvents(LiveQueryEventsHandler(repository, producer))
            }
        } catch (e: Exception) {
            Timber.e(e, "ChatNetworkDataSource: listenLiveQuery() - Error setting up LiveQuery")
            // Closing with the exception lets collectors see it, and awaitClose below then resumes
            // at once because the channel is already closed.
            producer.close(e)
        }

        producer.awaitClose(ListenRequestScope(2, queryHolder, repository))
    }
}
