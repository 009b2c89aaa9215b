package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The e-mail form's save (kind 0): [values] holds "currentEmail" and "newEmail". */
class UpdateEmailJob(
    private val owner: AnalyticsFlowViewModel,
    private val values: Map<*, *>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateEmail(values.entries.associate { it.key.toString() to it.value.toString() })
    }
}
