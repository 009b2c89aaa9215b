/*
 * Mutable holder of running transfer counters, all starting at zero, with no logic.
 */
package unnamed;

public final class TransferStats {
    public long count;
    public long max;
    public long min;
    public long overflowCount;
    public long sum;
    public long sumSquares;
    public long total;
}
