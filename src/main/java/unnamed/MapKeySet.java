/*
 * Key view over a map whose order lives in a list. Membership is a map lookup, while iteration and
 * copying go through the list.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractImmutableCollection {
    public final transient BackingMap map;
    public final transient BackingList list;

    public MapKeySet(BackingMap backingMap, BackingList backingList) {
        this.map = backingMap;
        this.list = backingList;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.list.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key mapped to a null value counts as absent, since only a non-null get result matches.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        this.map.getClass();
        return 1;
    }
}
