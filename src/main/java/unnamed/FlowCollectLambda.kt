/*
 * Seeds mutableResult from the tagged flow and builds an aw0 from it, the holders and the flow,
 * then hands that aw0 to each entry queued in container.d. After that it sets channelHolder's flag
 * and returns the final value in a wu0.
 */
package unnamed

class FlowCollectLambda(private val taggedFlow: tw0, private val container: bc3) {

    suspend fun invoke(): wu0 {
        val producerFactory = wc3.a()
        val channelHolder = m34()
        val mutableResult = q34<Any?>()
        mutableResult.a = tw0.f(taggedFlow, true).b
        val collectJob = aw0(producerFactory, channelHolder, mutableResult, taggedFlow)
        val deps = container.d
        if (deps != null) {
            deps.forEach {
                it.invoke(collectJob)
            }
        }
        // Clearing d after the loop means a later invoke finds nothing queued, so each entry runs
        // only once.
        container.d = null
        producerFactory.c()

        // Marks the initialization as complete while the lock is held
        try {
            channelHolder.a = true
        } finally {
            producerFactory.h(null)
        }

        val value = mutableResult.a
        // A null value gives a hash of 0.
        return wu0(value?.hashCode() ?: 0, taggedFlow.g().a(), value)
    }
}
