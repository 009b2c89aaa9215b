/*
 * Merges two MapField values. It returns the first unchanged when the second is empty, and
 * otherwise writes the second's entries into a mutable version of the first.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static MapField merge(Object first, Object second) {
        MapField original = (MapField) first;
        AbstractMap additions = (MapField) second;
        if (additions.isEmpty()) {
            return original;
        }
        MapField result = original;
        // An immutable first map is copied rather than changed, so callers must keep the returned
        // map.
        if (!original.isMutable)
            result = original.mutableCopy();
        result.ensureMutable();
        if (!additions.isEmpty())
            result.putAll(additions);
        return result;
    }
}
