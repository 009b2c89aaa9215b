/*
 * Presents the first size slots of a backing array as a fixed list for CollectionCache; INSTANCE
 * is a shared empty list over a zero-length array.
 */
package unnamed;

public final class ImmutableObjectArrayList extends CollectionCache {
    public static final ImmutableObjectArrayList INSTANCE = new ImmutableObjectArrayList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int size;

    /**
     * The array is kept as given, not copied, and size may be less than its length; get and
     * copyIntoArray only reach slots below size.
     */
    public ImmutableObjectArrayList(int size, Object[] array) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        Object[] source = this.array;
        int count = this.size;
        System.arraycopy(source, 0, dest, 0, count);
        return count;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        Object element = this.array[index];
        // getClass throws NullPointerException for a null slot, so get never returns null.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
