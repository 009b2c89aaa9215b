/*
 * Holds one shared AtomicLong counter, starting at zero, from which ids can be taken atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
    public static final AtomicLong nextId;

    static {
        final AtomicLong atomicLong = new AtomicLong();
        nextId = atomicLong;
    }
}
