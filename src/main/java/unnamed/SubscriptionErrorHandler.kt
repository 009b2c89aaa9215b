package unnamed

import com.obvivel.momo.models.Wearer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.livequery.LiveQueryException
import com.parse.livequery.SubscriptionHandling
import timber.log.Timber

/** Logs an error of a LiveQuery subscription; kind 2 is the chat of [user] with [wearer]. */
class SubscriptionErrorHandler<T : ParseObject>(
    private val kind: Int,
    private val wearer: Wearer,
    private val user: ParseUser,
) : SubscriptionHandling.HandleErrorCallback<T> {
    override fun onError(query: ParseQuery<T>, exception: LiveQueryException) {
        Timber.e(exception, "ChatNetworkDataSource: LiveQuery subscription error wearer=%s user=%s", wearer.objectId, user.objectId)
    }
}
