/*
 * Wraps an upstream flow so that collecting it hands the downstream collector to a
 * ForwardingCollector whose arguments depend on kind.
 */
package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val action: Flow<Any?>,
    private val interceptor: Any?,
    private val worker: Any?,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        when (kind) {
            // Kind 0 needs action to be a MappingFlow, interceptor a UserTransformer and worker a
            // ParseUser, or collect throws ClassCastException; other kinds pass mode 2.
            0 -> {
                val channelCollector =
                    ForwardingCollector(collector, interceptor as UserTransformer, worker as ParseUser, 0)
                (action as MappingFlow).collect(channelCollector)
            }
            else -> action.collect(
                ForwardingCollector(collector, interceptor as FlowTransformer, worker as TransformBlock, 2)
            )
        }
}
