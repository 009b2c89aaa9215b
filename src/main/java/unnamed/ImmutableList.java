/*
 * Provides a read-only, random-access List whose subclasses supply size() and get(int), on which
 * the lookup, equality, hashing and copying methods here are built. copyOf turns any List into an
 * instance, returns an ImmutableList argument as is when its e() is false, and hands back the
 * shared RegularImmutableList.e for empty input. The index-based mutators throw
 * UnsupportedOperationException, and iterators and sublists are constructed around this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Returned by listIterator for every empty list instead of allocating a new iterator.
     */
    public final static UnmodifiableListIterator EMPTY_ITERATOR = new UnmodifiableListIterator(RegularImmutableList.e, 0);

    /**
     * Other lists are copied with toArray, so later changes to the source do not reach the result.
     */
    public static ImmutableList copyOf(List list) {
        if (list instanceof ImmutableCollection) {
            ImmutableList immutableList = (ImmutableList) ((ImmutableCollection) list);
            if (!immutableList.e()) {
                return immutableList;
            }
            Object[] array = immutableList.toArray(ImmutableCollection.a);
            int length = array.length;
            if (length == 0) {
                return RegularImmutableList.e;
            }
            return new RegularImmutableList(length, array);
        }
        Object[] array2 = list.toArray();
        int length2 = array2.length;
        for (int i = 0; i < length2; i++) {
            if (array2[i] == null) {
                // Sized for the message: the 9 characters of "at index " plus the digits of i, so
                // a null at index 12 gives capacity 11. The message goes to ErrorLog.l and the
                // method returns null instead of a list.
                int length3 = String.valueOf(i).length();
                ErrorLog.l(ExceptionFormatter.n(new StringBuilder(length3 + 9), "at index ", i));
                return null;
            }
        }
        if (length2 == 0) {
            return RegularImmutableList.e;
        }
        return new RegularImmutableList(length2, array2);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // A RandomAccess list is compared by index. Any other list is walked in step with
        // iterators, and the two are equal only if both run out together. A null element matches
        // only null.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
            }
            return true;
        }
        UnmodifiableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        Object next;
        Object next2;
        do {
            if (!listIterator.hasNext()) {
                return !it.hasNext();
            }
            if (!it.hasNext()) {
                return false;
            }
            next = listIterator.next();
            next2 = it.next();
        } while (next == next2 || next != null && next.equals(next2));
        return false;
    }

    @Override
    public final int hashCode() {
        // Starting at 1, each element folds in as h*31 + its hash, so [a, b] gives (31 +
        // a.hashCode())*31 + b.hashCode(). Elements are dereferenced directly, so they must be
        // non-null.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null query returns -1 at once, matching copyOf's refusal of null elements.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // For size 5, subList(0, 5) returns this, subList(2, 2) the shared empty list, and
        // subList(1, 3) a view at offset 1 with length 2.
        Preconditions3.c(i, i2, size());
        int size = i2 - i;
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return RegularImmutableList.e;
        }
        return new ImmutableSubList(this, i, size);
    }

    @Override
    public final UnmodifiableListIterator listIterator(int i) {
        int size = size();
        // Valid positions run from 0 through size() inclusive, because a list iterator may start
        // after the last element. Out-of-range positions go to Assertions.h with a message from
        // Preconditions3.d, and null is returned if that call comes back.
        if (i >= 0 && i <= size) {
            if (isEmpty()) {
                return EMPTY_ITERATOR;
            }
            return new UnmodifiableListIterator(this, i);
        }
        Assertions.h(Preconditions3.d(i, size, "index"));
        return null;
    }
}
