/*
 * Static helpers for Set implementations. They cover equality and hashing that follow the Set
 * contract, filtered sets that merge stacked predicates, a hash-ordered lookup in HashStorage, and
 * a union wrapper.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class SetHelpers {

    /**
     * Two sets are equal if they are the same instance, or if the other is a Set of the same size
     * containing all of this set's elements. Any non-Set gives false.
     */
    public static boolean equalsImpl(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set2 = (Set) object;
            try {
                // Because sets hold no duplicates, equal size plus containsAll in one direction is
                // enough to prove both hold the same elements.
                int sizeDiff = set.size() - set2.size();
                if (sizeDiff == 0) {
                    return set.containsAll(set2);
                }
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Filtering a set that is already filtered does not nest wrappers. The old and new predicates
     * are combined in a CompositePredicate over the original backing set, and sorted inputs keep
     * their ordering through FilteredSortedSet.
     */
    public static FilteredSet filter(Set set, Predicate predicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (sortedSet instanceof FilteredSet) {
                FilteredSet filteredSet = (FilteredSet) sortedSet;
                Predicate existing = filteredSet.predicate;
                existing.getClass();
                List predicates = Arrays.asList(new Predicate[]{existing, predicate});
                CompositePredicate combined = new CompositePredicate(predicates);
                SortedSet backing = (SortedSet) filteredSet.set;
                return new FilteredSortedSet(backing, combined);
            }
            return new FilteredSortedSet(sortedSet, predicate);
        }

        if (set instanceof FilteredSet) {
            FilteredSet filteredSet = (FilteredSet) set;
            Predicate existing = filteredSet.predicate;
            existing.getClass();
            List predicates = Arrays.asList(new Predicate[]{existing, predicate});
            CompositePredicate combined = new CompositePredicate(predicates);
            Set backing = filteredSet.set;
            return new FilteredSet(backing, combined);
        }

        // requireNonNull makes a null set fail here rather than on first use.
        return new FilteredSet(Objects.requireNonNull(set), predicate);
    }

    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Each element adds its hashCode, with null adding 0, and int overflow wraps, so
            // iteration order does not change the sum. For example, elements hashing to 3 and 5
            // give 8.
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Looks up object in storage, whose hashes array is sorted and whose values sit at matching
     * indexes. It returns the index of an equal value, or a negative number when there is none.
     */
    public static final int indexOf(HashStorage storage, Object object, int hash) {
        int size = storage.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = ObjectUtils.binarySearchInts(size, hash, storage.hashes);
        } catch (IndexOutOfBoundsException e) {
            Logger3.logStack();
            return 0;
        }
        // No entry has this hash, so the search's negative result is returned unchanged.
        if (index < 0) {
            return index;
        }
        if (Equality.areEqual(object, storage.values[index])) {
            return index;
        }
        // Scan forward through entries sharing the same hash
        int end;
        // Entries with equal hashes form one run, and the search may land anywhere inside it, so
        // the run is scanned both forward and backward.
        for (end = index + 1; end < size && storage.hashes[end] == hash; end++) {
            if (Equality.areEqual(object, storage.values[end])) {
                return end;
            }
        }
        // Then backward
        for (int i = index - 1; i >= 0 && storage.hashes[i] == hash; i--) {
            if (Equality.areEqual(object, storage.values[i])) {
                return i;
            }
        }
        // When nothing matches, ~end encodes the slot just past the run. For example, hashes
        // [3,5,5,7] with the search landing on index 1 and no match give end 3, so the method
        // returns ~3 = -4.
        return ~end;
    }

    /**
     * Both arguments are checked for null before they are wrapped in a UnionSet.
     */
    public static UnionSet union(Set set, ImmutableListFactory set2) {
        Preconditions2.checkNotNull(set, "set1");
        Preconditions2.checkNotNull(set2, "set2");
        return new UnionSet(set, set2);
    }
}
