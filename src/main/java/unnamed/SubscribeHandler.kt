package unnamed

import com.obvivel.momo.models.Wearer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.livequery.SubscriptionHandling
import timber.log.Timber

/** Logs that the LiveQuery of the chat of [user] with [wearer] is subscribed. */
class SubscribeHandler<T : ParseObject>(
    private val wearer: Wearer,
    private val user: ParseUser,
) : SubscriptionHandling.HandleSubscribeCallback<T> {
    override fun onSubscribe(query: ParseQuery<T>) {
        Timber.d("ChatNetworkDataSource: LiveQuery subscribed wearer=%s user=%s", wearer.objectId, user.objectId)
    }
}
