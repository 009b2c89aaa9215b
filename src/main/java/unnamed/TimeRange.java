/*
 * Holds an index together with start and end times in milliseconds. The constructor takes start,
 * index, end in that order, which differs from the field order.
 */
package unnamed;

public final class TimeRange {

    public final int index;

    public final long startMillis;

    public final long endMillis;

    public TimeRange(long startMillis, int index, long endMillis) {
        super();
        this.index = index;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
