/*
 * Implements a list of primitive longs backed by a long[] plus a separate size, where only the
 * first size slots hold live values. The object-based List methods box and unbox Long values
 * around the primitive storage. Each mutating method calls ensureMutable from ManagedList before
 * changing anything. A full array grows through ClassRegistry.grownCapacity, while addAll from
 * another LongValueList grows to exactly the size it needs. EMPTY_LIST is a shared empty instance
 * built with isMutable false.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongValueList extends ManagedList implements RandomAccess, CopyableList, RandomAccessList {
    public static final long[] EMPTY_ARRAY = new long[0];
    public static final LongValueList EMPTY_LIST = new LongValueList(EMPTY_ARRAY, 0, false);
    public long[] array;
    /**
     * size is the number of live elements, and array.length is the capacity, which may be larger.
     */
    public int size;

    public LongValueList(long[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxing happens before the mutability and index checks, so a null element throws
        // NullPointerException first.
        long longValue = ((Long) element).longValue();
        ensureMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > this.size) {
            IndexChecks.fail(StringFormatter.format(this.size, index, (byte) 13, "Index:", ", Size:"));
            return;
        }
        int oldSize = this.size;
        int next = index + 1;
        long[] current = this.array;
        int length = current.length;
        // With spare capacity, the tail shifts right by one in place; for example, inserting into
        // [1,2,3] at index 1 copies 2 and 3 into slots 2 and 3.
        if (oldSize < length) {
            System.arraycopy(current, index, current, next, oldSize - index);
        } else {
            // When the array is full, a larger one is allocated and the two halves are copied
            // around the gap at index, so each element is copied only once.
            long[] grown = new long[ClassRegistry.grownCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, next, this.size - index);
            this.array = grown;
        }
        this.array[index] = longValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        // A null collection throws NullPointerException here.
        collection.getClass();
        if (!(collection instanceof LongValueList)) {
            // Other collections go through the superclass's generic path.
            return super.addAll(collection);
        }
        LongValueList other = (LongValueList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // This guards against int overflow: a size of Integer.MAX_VALUE - 1 plus 2 more elements
        // would wrap negative, so it throws OutOfMemoryError instead.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        long[] current = this.array;
        if (newSize > current.length) {
            // The array grows to exactly newSize, with no spare room, unlike the growth used by
            // single adds.
            this.array = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final long getLong(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final boolean contains(Object element) {
        if (indexOf(element) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final LongValueList copyWithCapacity(int capacity) {
        // The copy keeps size elements in an array of the requested capacity and is always
        // mutable. A capacity of 0, which is only allowed when size is 0, reuses EMPTY_ARRAY, and
        // a capacity below size goes to Failures.raise.
        if (capacity >= this.size) {
            return new LongValueList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity), this.size, true);
        }
        Failures.raise();
        return null;
    }

    public final void addLong(long value) {
        ensureMutable();
        int currentSize = this.size;
        long[] current = this.array;
        // The array grows only when every slot is used, so a list with spare room appends without
        // allocating.
        if (currentSize == current.length) {
            long[] grown = new long[ClassRegistry.grownCapacity(current.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, this.size);
            this.array = grown;
        }
        long[] target = this.array;
        int position = this.size;
        this.size = position + 1;
        target[position] = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Lists of any other type fall back to the superclass's equality.
        if (!(other instanceof LongValueList)) {
            return super.equals(other);
        }
        LongValueList otherList = (LongValueList) other;
        if (this.size != otherList.size) {
            return false;
        }
        long[] otherArray = otherList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            IndexChecks.fail(StringFormatter.format(this.size, index, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean add(Object element) {
        addLong(((Long) element).longValue());
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Long.valueOf(this.array[index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            long value = this.array[i];
            byte[] emptyBytes = HashUtil.EMPTY_BYTES;
            // Each long is folded to an int as (high 32 bits XOR value), as Long.hashCode does,
            // and combined with the usual 31 multiplier for lists; for example, [5] gives 31 * 1 +
            // 5 = 36.
            hash = (hash * 31) + ((int) ((value >>> 32) ^ value));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Long arguments, including null and Integer, are never found; for example, indexOf(5)
        // with an int literal boxes to Integer and returns -1.
        if (!(element instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) element).longValue();
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            if (this.array[i] == longValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        long[] current = this.array;
        long removed = current[index];
        int currentSize = this.size;
        // Removing the last element needs no shift, since only size shrinks.
        if (index < currentSize - 1) {
            System.arraycopy(current, index + 1, current, index, (currentSize - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            long[] current = this.array;
            // The tail shifts left over the removed range; for example, with size 5, removing
            // [1,3) moves elements 3 and 4 into slots 1 and 2, leaving size 3.
            System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        IndexChecks.fail("toIndex < fromIndex");
    }

    @Override
    public final Object set(int index, Object element) {
        // set replaces a value without changing size, so modCount is left alone.
        long longValue = ((Long) element).longValue();
        ensureMutable();
        checkIndex(index);
        long[] current = this.array;
        long previous = current[index];
        current[index] = longValue;
        return Long.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
