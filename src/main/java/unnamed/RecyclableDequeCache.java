/*
 * Size-bounded cache that recycles evicted keys. Each key removed from the cache is pushed back
 * onto the shared PooledHolder pool for reuse, and the value is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecyclableDequeCache extends BoundedCache {
    public RecyclableDequeCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        PooledHolder pooledHolder = (PooledHolder) key;
        ArrayDeque<PooledHolder> arrayDeque = PooledHolder.pool;
        // The pool is a static ArrayDeque, which is not thread-safe, so every user must
        // synchronise on the deque itself.
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledHolder);
        }
    }
}
