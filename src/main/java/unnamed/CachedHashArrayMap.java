/*
 * An ArrayMap that memoizes its hash code and resets the memo to zero in each overridden mutator,
 * so the next hashCode call recomputes it from the current entries.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap extends ArrayMap {
    public int hashCache;

    @Override
    public final void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override 
    public final void putAll(SimpleArrayMap map) {
        hashCache = 0;
        super.putAll(map);
    }

    @Override
    public final int hashCode() {
        // Zero means the cache is unset, so a map whose real hash is 0 is rehashed on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public final Object removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        hashCache = 0;
        return super.put(key, value);
    }

    public CachedHashArrayMap(int capacity) {
        super(capacity);
    }
}
