package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The profile form's save (kind 3): [values] holds the fields to write on the user ("firstName",
 * "lastName", "birthday", "phone").
 */
class UpdateProfileBlock(
    private val owner: AnalyticsFlowViewModel,
    private val values: Map<*, *>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateProfile(values.entries.associate { it.key.toString() to it.value })
    }
}
