/*
 * Implements CounterSource with a mutex for exclusive sections and an atomic integer for the
 * count, which increment and get read without taking the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.withLock

class GuardedCounterFlow(name: String) : CounterSource {
    private val mutex = MutexFactory.create()
    private val counter = Dispatcher(0.toByte(), 5)
    private val scope = SuspendFlow(FlowConfig(2, null, 1), 2)

    override suspend fun increment(): Int {
        return (counter.count as AtomicInteger).incrementAndGet()
    }

    override suspend fun get(): Int {
        return (counter.count as AtomicInteger).get()
    }

    override fun flow(): Interceptor {
        return scope
    }

    /**
     * Suspends until the mutex is free and releases it when action returns or throws.
     */
    override suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.withLock {
            return action()
        }
    }

    override suspend fun <T> tryRun(block: suspend (Boolean) -> T): T {
        // The block runs even when the lock is busy; it is told whether it holds the lock.
        val acquired = mutex.tryLock()
        return try {
            block(acquired)
        } finally {
            // Unlock only what this call locked, since releasing a lock held by another caller
            // would break that caller's exclusion.
            if (acquired) {
                mutex.unlock()
            }
        }
    }
}
