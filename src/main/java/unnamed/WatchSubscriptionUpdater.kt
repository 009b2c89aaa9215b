package unnamed

import com.parse.ParseQuery
import com.parse.livequery.SubscriptionHandling
import com.obvivel.momo.watchrequests.model.UserPermission
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends UPDATE events for the given users' UserPermission objects into this producer's channel. It
 * waits for source.sender, swaps the source's live subscription for one on the users' objectIds
 * and always unlocks the sender afterwards. The subscription stays open until the channel closes,
 * and a subscription error closes the channel with that exception.
 */
private suspend fun ProducerScope<UserPermission>.resubscribe(
    source: WatchStateSource,
    users: List<UserPermission>,
) {
    val sender = source.sender
    sender.awaitReady()
    try {
        with(source) {
            // The previous subscription is dropped first, so this source is left with only the new
            // one.
            subscription?.let { liveQueryClient().unsubscribe(it) }
            val query = ParseQuery.getQuery(UserPermission::class.java)
                .whereContainedIn("objectId", users.map { it.objectId })
            subscription = query
            val client = liveQueryClient()
            client.connectIfNeeded()
            with(client.subscribe(subscription)) {
                handleEvent(SubscriptionHandling.Event.UPDATE) { _, obj ->
                    trySend(obj)
                }
                handleError { _, exception ->
                    this@resubscribe.close(exception)
                }
            }
        }
    } finally {
        // The unlock is in finally, so it runs even when setup throws.
        sender.unlock(null)
    }
    // Suspends until the channel is closed or cancelled, then unsubscribes and forgets the subscription.
    awaitClose {
        with(source) {
            subscription?.let { liveQueryClient().unsubscribe(it) }
            subscription = null
        }
    }
}
