/*
 * Abstract Comparator base; decorate wraps this instance in a new ReverseComparator on every call.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorWrapper implements Comparator
{
    public ComparatorWrapper() {
    }

    public ComparatorWrapper decorate() {
        return new ReverseComparator(this);
    }

    public ComparatorWrapper(int i) {
    }
}
