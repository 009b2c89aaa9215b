/*
 * Shared static map that holds its keys weakly and synchronizes each single call.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    public static final Map synchronizedWeakMap =
        Collections.synchronizedMap(
            new WeakHashMap<>()
        );
}
