/*
 * Holds a start and end time in microseconds plus a BufferAllocator of its own; UNSET uses one
 * value for both bounds.
 */
package unnamed;

public final class TimeRange2 {

    /** An unset time range. */
    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -9223372036854775807L);

    public final long startUs;

    public final long endUs;

    public final BufferAllocator allocator;

public TimeRange2(long startUs, long endUs) {
    this.startUs = startUs;
    this.endUs = endUs;
    // Each instance, UNSET included, creates its own allocator.
    this.allocator = new BufferAllocator(8);
}
}
