/*
 * Keeps a shared queue of timeout nodes that a daemon watchdog thread drains. scheduleTimeout sets
 * a node's deadline, inserts it, and starts the thread when idleSentinel is still null.
 * takeNextTimeout waits on TimeoutNode.condition until the front node is due, then removes that
 * node and returns it.
 */
package unnamed

import java.util.concurrent.TimeUnit

object TimeoutWatchdog {
    fun scheduleTimeout(watchdog: TimeoutWatchdog, node: TimeoutNode) {
        if (TimeoutNode.idleSentinel == null) {
            TimeoutNode.idleSentinel = TimeoutNode()
            val thread = WatchdogThread("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }
        node.setTimeoutAt()
        val queue = TimeoutNode.queue
        // Heap slots start at index 1, and array[1] is the front node that takeNextTimeout reads.
        // If the queue holds 3 nodes, the new node goes into slot 4.
        val size = queue.size + 1
        queue.size = size
        val array = queue.array
        // Double the heap storage once it is full
        if (size == array.size) {
            val grown = arrayOfNulls<TimeoutNode>(size * 2)
            array.copyInto(grown)
            queue.array = grown
        }
        queue.insertAt(node, size)
        // The new node is now the earliest timeout: wake the watchdog
        if (node.index == 1) {
            TimeoutNode.condition.signal()
        }
    }

    @Throws(InterruptedException::class)
    fun takeNextTimeout(): TimeoutNode? {
        val node: TimeoutNode? = TimeoutNode.queue.array[1]
        if (node == null) {
            // The queue is empty, so this waits up to the idle timeout. Returning idleSentinel
            // means the queue stayed empty for the whole period; returning null tells the caller
            // to try again.
            val nanoTime = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            return if (TimeoutNode.queue.array[1] == null && System.nanoTime() - nanoTime >= TimeoutNode.IDLE_TIMEOUT_NANOS)
                TimeoutNode.idleSentinel
            else
                null
        }

        val remainingNanos = node.remainingNanos(System.nanoTime())
        // The front node is not yet due, so this sleeps for the remaining time and returns null so
        // the caller checks again.
        if (remainingNanos > 0L) {
            TimeoutNode.condition.await(remainingNanos, TimeUnit.NANOSECONDS)
            return null
        }
        TimeoutNode.queue.remove(node)
        node.state = 2
        return node
    }
}
