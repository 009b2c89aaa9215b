/*
 * Abstract comparator base. The static from method returns any FluentComparator unchanged and
 * passes every other comparator to WrappingComparator. The descending method hands this comparator
 * to a new ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class FluentComparator implements Comparator {
    public FluentComparator() {}

    public static FluentComparator from(Comparator comparator) {
        if (comparator instanceof FluentComparator) {
            return (FluentComparator) comparator;
        }
        return new WrappingComparator(comparator);
    }

    public FluentComparator descending() {
        return new ReversedComparator(this);
    }

    public FluentComparator(int i) {}
}
