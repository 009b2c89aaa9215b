/*
 * Immutable list over the first size slots of a shared array, which is exposed directly for bulk
 * reads and copies.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableListBase
{

    /**
     * Shared empty instance with size zero over a zero-length array.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object array[];
    public final transient int size;

    /**
     * The array is kept as given, not copied; slots at or past i are ignored here.
     */
    public ArrayImmutableList(int i, Object elements[])
    {
        super(1);
        array = elements;
        size = i;
    }

    public final Object[] backingArray()
    {
        return array;
    }

    public final int backingArrayStart()
    {
        return 0;
    }

    public final int backingArrayEnd()
    {
        return size;
    }

    public final Object get(int i)
    {
        // Indexes between size and the array length are rejected too.
        IndexChecks.checkElementIndex(i, size);
        Object obj = array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    public final int copyInto(Object dest[])
    {
        Object source[] = array;
        int i = size;
        System.arraycopy(source, 0, dest, 0, i);
        return i;
    }

    public final int size()
    {
        return size;
    }
}
