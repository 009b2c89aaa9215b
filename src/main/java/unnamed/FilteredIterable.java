/*
 * Lazy filtered view over another xh4: it only stores the source, a reverse flag and an ex1
 * filter, and each iterator() call returns a new FilteredIterator that reads them.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements xh4 {
    public final xh4 source;
    public final boolean reverse;
    public final ex1 filter;

    public FilteredIterable(
            xh4 source,
            boolean reverse,
            ex1 filter) {
        this.source = source;
        this.reverse = reverse;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
