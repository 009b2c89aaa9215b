/*
 * Immutable list over a backing array in which only the first length slots count. get checks the
 * index against length and rejects a null slot. copyIntoArray copies exactly length elements to
 * the start of dst, which must have room for them. EMPTY wraps a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList2 extends ImmutableListBase {
    public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(0, new Object[0]);
    public final transient Object[] elements;
    /**
     * May be smaller than elements.length; slots at or past it are never read.
     */
    public final transient int length;

    public RegularImmutableList2(int length, Object[] elements) {
        super(4);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        int length = this.length;
        System.arraycopy(this.elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // index must lie in 0 to length minus 1, and a null slot then throws NullPointerException.
        IndexChecks.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
