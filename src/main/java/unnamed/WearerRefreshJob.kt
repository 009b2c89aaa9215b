package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main screen's resume refresh of the request-SIM state for one wearer (kind 10).
 */
class WearerRefreshJob(
    private val viewModel: ChatSyncer,
    private val wearer: Wearer,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh(wearer)
    }
}
