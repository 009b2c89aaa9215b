/*
 * Passes each object that a Parse LiveQuery subscription creates or updates on to a coroutine
 * producer channel.
 */
package unnamed

import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.livequery.SubscriptionHandling
import kotlinx.coroutines.channels.ProducerScope

/** Sends each created or updated object of the subscription to [producer]. */
class LiveQueryEventsHandler<T : ParseObject>(
    private val repository: ChatNetworkDataSource,
    private val producer: ProducerScope<Any?>,
) : SubscriptionHandling.HandleEventsCallback<T> {
    override fun onEvents(query: ParseQuery<T>, event: SubscriptionHandling.Event, obj: T) {
        // Other events, such as deletes, are ignored. trySend never suspends and drops the object
        // if the channel refuses it.
        if (event == SubscriptionHandling.Event.CREATE || event == SubscriptionHandling.Event.UPDATE) {
            producer.trySend(obj)
        }
    }
}
