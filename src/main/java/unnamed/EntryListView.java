/*
 * A read-only list over an ArrayBackedMap that builds an immutable map entry for each stored
 * key/value pair on demand. Its size always follows the map's size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends IndexedListBase {
    public final ArrayBackedMap backing;

    public EntryListView(ArrayBackedMap backing) {
        super(0);
        this.backing = backing;
    }

    @Override
    public final Object get(int index) {
        ArrayBackedMap map = this.backing;
        IndexChecks.checkElementIndex(index, map.size);
        // Keys and values are stored interleaved.
        int i = index + index;
        Object obj = map.keysAndValues[i];
        Objects.requireNonNull(obj);
        Object obj2 = map.keysAndValues[i + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backing.size;
    }
}
