package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.parse.ParseQuery
import kotlin.jvm.internal.Ref

/** Runs when the group LiveQuery flow closes; kind 7 unsubscribes the query held in [queryRef]. */
class DeferredAction(
    private val kind: Int,
    private val queryRef: Ref.ObjectRef<ParseQuery<ChatGroup>>,
    private val dataSource: GroupNetworkDataSource,
) : () -> Unit {
    override fun invoke() {
        val query = queryRef.element ?: return
        dataSource.liveQueryClient?.unsubscribe(query)
    }
}
