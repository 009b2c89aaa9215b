/*
 * Holds one static ConcurrentHashMap shared by all callers in the process.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SessionRegistry {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap<>();
}
