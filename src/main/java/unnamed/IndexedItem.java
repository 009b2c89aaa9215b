/*
 * An immutable pairing of a position with a value, compared and hashed by both parts.
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedItem)) {
            return false;
        }
        IndexedItem item = (IndexedItem) other;
        // The index is compared first, and only items with equal indices reach the value
        // comparison.
        if (this.index != item.index) {
            return false;
        }
        return RuntimeChecks.areEqual(this.value, item.value);
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with value "a" gives 2 * 31 = 62, plus "a".hashCode(), which is 97, for
        // 159. A null value adds 0.
        int hash = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return hash + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        // The text reads IndexedValue, not the class name.
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
