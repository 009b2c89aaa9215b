package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val variant: Int,
) : Flow<Any?> {

    // Emits the latest values of all source flows each time one of them changes.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (variant == 0) {
            // combine waits until every source has emitted once; each emission is a List in the
            // order of [flows].
            combine(flows.asList()) { values -> values.toList() }.collect(collector)
        } else {
            combine(flows.asList()) { values -> values.toList() }.collect(collector)
        }
    }
}
