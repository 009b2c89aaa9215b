/*
 * Lazily creates and caches one InstanceHolder through double-checked locking: getInstance reads
 * the volatile field without a lock and enters the class lock only while it is still null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class InstanceHolder {
    public static volatile InstanceHolder instance;
    public static final InstanceHolder DEFAULT_INSTANCE = new InstanceHolder();

    static {
        Map emptyMap = Collections.EMPTY_MAP;
    }

    public static InstanceHolder getInstance() {
        InstanceHolder instanceHolder = instance;
        if (instanceHolder != null) {
            return instanceHolder;
        }
        synchronized (InstanceHolder.class) {
            // Read again under the lock so that threads that all passed the first check create the
            // instance only once.
            InstanceHolder instanceHolder2 = instance;
            if (instanceHolder2 != null) {
                return instanceHolder2;
            }
            int flag = BuildFlags.defaultValue;
            InstanceHolder resolved = InstanceFactory.create();
            instance = resolved;
            return resolved;
        }
    }
}
