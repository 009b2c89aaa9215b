/*
 * Creates a java.util.logging Logger for a stored class name on first request and caches it, using
 * double-checked locking so later calls skip the lock.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger
{
    /**
     * Volatile so the unlocked read sees a logger fully published by another thread.
     */
    public volatile Object logger;
    public final Object lock;
    public final String className;

    public LazyLogger(final Class type) {
        this.lock = new Object();
        this.className = type.getName();
    }

    public Logger getLogger() {
        final Logger current = (Logger)this.logger;
        if (current != null) {
            return current;
        }
        Logger existing;
        synchronized (this.lock) {
            // Re-read under the lock, since another thread may have created the logger after the
            // first check.
            existing = (Logger)this.logger;
            if (existing == null) {
                final Logger created = Logger.getLogger(this.className);
                this.logger = created;
                return created;
            }
        }
        return existing;
    }

    public LazyLogger(final String className, final LoggerSettings settings, final LoggerExtension extension, final LoggerContext context) {
        this.className = className;
        this.lock = new Object();
    }
}
