/*
 * Presents as a SortedSet only those elements of an underlying sorted set that pass a predicate.
 * The comparator comes from the underlying set, and each range view wraps the underlying range
 * with the same predicate, so it stays filtered.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) unfiltered).comparator();
    }

    /**
     * Walks the underlying set in ascending order and returns the first element the predicate
     * accepts. If none is accepted, CollectionErrors.noSuchElement() is called.
     */
    @Override
    public final Object first() {

        Object next;

        Iterator iterator = unfiltered.iterator();
        iterator.getClass();

        ElementPredicate predicate = this.predicate;
        predicate.getClass();

        do {
            if (!iterator.hasNext()) {
                CollectionErrors.noSuchElement();
                return null;
            }
            next = iterator.next();
        } while (!predicate.apply(next));
        return next;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) unfiltered).headSet(obj), predicate);
    }

    /**
     * Takes the underlying set's last element and, if it is rejected, narrows to the headSet
     * strictly below it and repeats. When nothing is accepted, last() on the emptied head set
     * throws NoSuchElementException.
     */
    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (predicate.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) unfiltered).subSet(obj, obj2), predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) unfiltered).tailSet(obj), predicate);
    }

    public FilteredSortedSet(Set set, ElementPredicate predicate) {
        super(set, predicate);
    }
}
