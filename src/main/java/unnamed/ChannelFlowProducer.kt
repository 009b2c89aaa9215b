/*
 * Runs a producer block that feeds a flow and logs an error whenever the block finishes with its
 * send channel still open. Fusing with a new context, capacity or overflow policy builds the same
 * class with the same block, so the check still applies.
 */
package unnamed

/**
 * This is a [ChannelFlow] used by [callbackFlow] builder.
 */
internal class ChannelFlowProducer<T: Any>(
    private val scope: SuspendFunction2<*, *, *>,
    context: ConfigOwner,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) :
    ChannelFlow2<T>(scope, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(producer: ProducerCoroutine<T>) {
        super.collectTo(producer)

        // A closed channel ends the method quietly, with no log entry.
        if (producer.channel.isClosedForSend()) {
            return
        }

        Logger3.error(
            """
            'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.
            Otherwise, a callback/listener may leak in case of external cancellation.
            See callbackFlow API documentation for the details.
            """.trimIndent()
        )
    }

    override fun fuse(context: ConfigOwner, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowProducer(scope, context, capacity, onBufferOverflow)
}
