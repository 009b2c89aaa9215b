/*
 * Holds an immutable pair of a scope and a name, compared by value so that equal pairs land in the
 * same hash slot.
 */
package unnamed;

public final class CacheKey {
    public final KeyScope scope;
    public final String name;

    public CacheKey(String name) {
        // This constructor always uses KeyScope.DEFAULT, so keys built through it differ only by
        // name.
        KeyScope scope = KeyScope.DEFAULT;
        this.scope = scope;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            if (scope.equals(other.scope)) {
                if (name.equals(other.name)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int scopeHash = scope.hashCode();
        int nameHash = name.hashCode();
        // XOR of the two hashes, which agrees with equals because equal keys have equal parts.
        return scopeHash ^ nameHash;
    }
}
