package unnamed

import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource
import com.parse.ParseQuery
import com.parse.ParseObject
import kotlin.jvm.internal.Ref

/** Runs when the LiveQuery flow closes; kind 2 unsubscribes the chat query held in [queryHolder]. */
class ListenRequestScope<T : ParseObject>(
    private val kind: Int,
    private val queryHolder: Ref.ObjectRef<ParseQuery<T>>,
    private val repository: ChatNetworkDataSource,
) : () -> Unit {
    override fun invoke() {
        val query = queryHolder.element ?: return
        repository.client?.unsubscribe(query)
    }
}
