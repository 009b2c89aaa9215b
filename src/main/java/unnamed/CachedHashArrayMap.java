package unnamed;

/**
 * Caches hashCode between changes. Each mutator override clears the cache before delegating, and
 * any new override must do the same.
 */
public final class CachedHashArrayMap extends ei {
    public int hashCache;

    @Override
    public final void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override 
    public final void h(ei map) {
        hashCache = 0;
        super.h(map);
    }

    @Override
    public final int hashCode() {
        // 0 means not cached, so a map whose real hash is 0 recomputes on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public final Object i(int index) {
        hashCache = 0;
        return super.i(index);
    }

    @Override
    public final Object j(int index, Object value) {
        hashCache = 0;
        return super.j(index, value);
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
