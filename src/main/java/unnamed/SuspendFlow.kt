package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose values [block] emits, run anew for each collector (kotlinx's flow {}). */
class SuspendFlow(private val block: suspend (FlowCollector<Any?>) -> Unit, private val kind: Int) : Flow<Any?> {
    private val flow = flow<Any?> { block(this) }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(collector)
    }
}
