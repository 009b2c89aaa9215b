/*
 * Lazily builds one shared ContextCache from the application context and returns that same
 * instance from every getCache call.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE;

    public ContextCache cache;

    static {
        ContextHolder contextHolder = new ContextHolder();
        contextHolder.cache = null;
        INSTANCE = contextHolder;
    }

    public static ContextCache getCache(Context context) {
        ContextCache cache;
        ContextHolder contextHolder = INSTANCE;
        // The lock makes the check and the creation one atomic step, so racing first calls build
        // only one cache.
        synchronized (contextHolder) {
            if (contextHolder.cache == null) {
                Context applicationContext = context.getApplicationContext();
                // Falls back to the passed context if no application context exists; contexts
                // passed on later calls are ignored.
                if (applicationContext == null) {
                    applicationContext = context;
                }
                contextHolder.cache = new ContextCache(applicationContext);
            }
            cache = contextHolder.cache;
        }
        return cache;
    }
}
