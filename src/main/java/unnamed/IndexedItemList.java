/*
 * Exposes an array of cz items as a random-access list. size and get read the array directly,
 * while the search methods first reject arguments that are not cz and then use FixedList's search.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedItemList extends FixedList implements RandomAccess {
    public final cz[] items;
    public final int[] offsets;

    public IndexedItemList(cz[] items, int[] offsets) {
        super(0);
        this.items = items;
        this.offsets = offsets;
    }

    @Override public final int size() {
        return items.length;
    }

    /**
     * An argument that is not cz returns false without reaching the superclass search.
     */
    @Override public final boolean contains(Object element) {
        return element instanceof cz && super.contains((cz)element);
    }

    @Override public final Object get(int i) {
        // Reads the array directly, so an out-of-range i throws ArrayIndexOutOfBoundsException.
        return items[i];
    }

    @Override public final int indexOf(Object element) {
        // An argument that is not cz gives -1, the usual not-found result.
        return element instanceof cz ? super.indexOf((cz)element) : -1;
    }

    @Override public final int lastIndexOf(Object element) {
        return element instanceof cz ? super.lastIndexOf((cz)element) : -1;
    }
}
