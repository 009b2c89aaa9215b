/*
 * Applies one of nine flow operators, chosen by label, to the upstream held in block, with payload
 * as that operator's argument. Most cases wrap downstream in a ForwardingConsumer built with a
 * mode number and the payload, and let the upstream push values through it. Cases 2 and 3 instead
 * run the upstream through SuspendCall.call and act on the Throwable it returns. Because
 * FlowBlocks nest, one intercept call drives the whole chain.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * block and payload are untyped, and each case casts them, so a pair that doesn't match the label
 * fails with ClassCastException when collection starts.
 */
class FlowBlock(
    val label: Int,
    val block: Any,
    val payload: Any,
) : Producer {

    override suspend fun intercept(downstream: Consumer) {
        when (label) {

            0 -> (block as FlowSource).intercept(
                ForwardingConsumer(1, downstream, payload as Wearer)
            )

            // runs the block on a safe collector, then collects the payload flow
            1 -> {
                val wrapper = SafeCollector(
                    collector = downstream,
                    collectContext = coroutineContext
                )
                // The finally releases the wrapper even when the transformer throws, and payload
                // is collected only after the transformer returns normally.
                try {
                    (block as Transformer)(wrapper)
                } finally {
                    wrapper.releaseIntercepted()
                }
                (payload as Producer).intercept(downstream)
            }

            // hands an upstream failure to the error handler
            2 -> {
                val err = SuspendCall.call(block as Producer, downstream) as Throwable?
                if (err != null) {
                    (payload as ErrorHandler).handle(downstream, err)
                }
            }

            // collects again as long as the predicate allows another attempt
            3 -> {
                val t = block as UpstreamFlow
                // The counter is passed to the predicate. If the first two collections fail and
                // the third succeeds, the predicate sees the counts 0 and then 1.
                var c = 0L
                var err = SuspendCall.call(t, downstream) as Throwable?
                while (err != null) {
                    if (!(payload as suspend (Throwable, Long) -> Boolean)(err, c)) throw err
                    c++
                    err = SuspendCall.call(t, downstream) as Throwable?
                }
            }

            4 -> {
                val holder = RefHolder()
                (block as FlowBlock).intercept(
                    StatefulConsumer(holder, downstream, payload as ValueAction)
                )
            }

            // the collector may end collection early by aborting
            5 -> {
                val collector = ForwardingConsumer(2, payload as AbortCondition, downstream)
                try {
                    (block as FlowBlock).intercept(collector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this case's own collector is swallowed. ensureActive
                    // still rethrows if the coroutine was cancelled meanwhile.
                    if (e.owner !== collector) throw e
                    coroutineContext.ensureActive()
                }
            }

            6 -> (block as Producer).intercept(
                ForwardingConsumer(3, downstream, payload as ValueMapper)
            )

            7 -> (block as FlowSource).intercept(
                ForwardingConsumer(4, downstream, payload as ValueHandler)
            )

            else -> {
                // Any label outside 0 to 7 ends up here.
                val p = block as FlowBlock
                val prod = ForwardingConsumer(5, downstream, payload as ValueFilter)
                p.intercept(prod)
            }
        }
    }
}
