/*
 * Streams live-query UPDATE events for a list of wearers into a producer channel and replaces any
 * earlier subscription held by the ContactRepository. Setup runs under the repository's mutex, so
 * watch ids and subscription change together. The producer then suspends until the channel closes,
 * and an error on the subscription closes it with that exception.
 */
package unnamed

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.sync.withLock

class WearerLiveQuerySubscriber(
    private val owner: ContactRepository,
    private val wearers: List<Wearer>,
) {
    suspend fun subscribe(scope: ProducerScope<ParseObject>) {
        val ownSubscription = owner.mutex.withLock {
            // Drop the previous subscription first so only one query stays live per repository.
            owner.subscription?.let { owner.liveQueryClient().unsubscribe(it) }
            owner.liveQueryWatchIds = wearers.map { it.objectId }
            val query = ParseQuery.getQuery(Wearer::class.java)
            owner.subscription = query.whereContainedIn("objectId", owner.liveQueryWatchIds)

            val client: ParseLiveQueryClient = owner.liveQueryClient()
            with(client) {
                connectIfNeeded()
                subscribe(owner.subscription).apply {
                    // trySend does not suspend; if the channel is full or closed, the update is
                    // dropped.
                    handleEvent(SubscriptionHandling.Event.UPDATE) { query, wearer ->
                        scope.trySend(wearer)
                    }
                    handleError { query, exception ->
                        scope.close(exception)
                    }
                }
            }
            // Returned so cleanup can tell whether this is still the current subscription.
            owner.subscription
        }
        scope.awaitClose {
            // Unsubscribe only if no later call has replaced it, because a newer subscribe already
            // unsubscribed this one and now owns the current one.
            if (ownSubscription != null && owner.subscription === ownSubscription) {
                owner.liveQueryClient().unsubscribe(ownSubscription)
            }
        }
    }
}
