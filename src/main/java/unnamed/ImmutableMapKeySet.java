/*
 * Provides a key-set view of an immutable map. Ordering, array copying and iteration are delegated
 * to a prepared key list, while membership is answered by looking the key up in the map.
 */
package unnamed;

public final class ImmutableMapKeySet extends ImmutableListFactory {
    public final transient cc2 map;
    public final transient l44 keyList;

    public ImmutableMapKeySet(cc2 map, l44 keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public final zb2 asList() {
        return this.keyList;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.keyList.copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final hc5 iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return ((m44) this.map).f;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
