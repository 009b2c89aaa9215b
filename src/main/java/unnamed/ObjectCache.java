package unnamed;

import java.util.HashMap;

/**
 * Holds a single static HashMap shared across the process, and a HashMap does no locking of its
 * own.
 */
public abstract class ObjectCache {
    public static final HashMap cache = new HashMap<>();
}
