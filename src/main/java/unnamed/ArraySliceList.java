/*
 * A one-element list view over an array whose single element sits at the stored offset.
 */
package unnamed;

public final class ArraySliceList extends CollectionCache {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ArraySliceList(int offset, Object[] array) {
        this.array = array;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        // Length is fixed at 1, so 0 is the only index in range, and it reads array[offset].
        IndexChecks.checkElementIndex(index, length);
        int realIndex = index + index + this.offset;
        Object value = array[realIndex];
        // A null element fails here with NullPointerException instead of being returned.
        value.getClass();
        return value;
    }

    @Override
    public final int size() {
        return length;
    }
}
