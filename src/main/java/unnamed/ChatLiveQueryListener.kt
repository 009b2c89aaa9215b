package unnamed

import com.parse.ParseUser
import com.parse.livequery.ParseLiveQueryClient
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ChatLiveQueryListener(
    private val wearer: Wearer,
    private val user: ParseUser,
    private val repository: ChatNetworkDataSource,
) {
    suspend fun listen(producer: ProducerScope<Any?>) {
        // 1. SETUP OBJECT AND ERROR STATE
        val wearerId = wearer.objectId
        val userId = user.objectId
        log.logFatal()
        val queryHolder = MutableResultHolder()
        try {
            // 2. INITIALIZE CLIENT
            if (repository.client != null) {
                log.logWarning()
            } else {
                log.logFatal()
                val client: ParseLiveQueryClient = ParseLiveQueryClient.Factory.getClient()
                client.registerListener(LiveQueryCallbacks(repository, 0))
                repository.client = client
            }
            // 3. CREATE QUERY
            val query = repository.buildQuery(wearer, user).also {
                // The holder keeps the query so the close handler can still reach it.
                queryHolder.query = it
            }
            // 4. SUBSCRIBE OBSERVER
            // 5. SET HANDLERS
            val client = repository.client
            if (client == null) {
                log.logAssert()
                return
            }
            client.subscribe(query).apply {
                handleError(SubscriptionErrorHandler(2, wearer, user))
                handleSubscribe(SubscribeHandler(wearer, user))
                handleEvents(LiveQueryEventsHandler(repository, producer))
            }
        } catch (e: Exception) {
            log.logError(
                "ChatNetworkDataSource: listenLiveQuery() - Error setting up LiveQuery",
                e
            )
        }

        producer.awaitClose(ListenRequestScope(2, queryHolder, repository))
    }
}
