/*
 * Holds tuning values and marker objects for a segment-based semaphore. The spin limit and segment
 * size are read through BundleFactory.getSystemIntProperty under kotlinx.coroutines.semaphore
 * keys.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = BundleFactory.getSystemIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    /**
     * The four markers are distinct instances, each labelled by its own string.
     */
    public static final Marker3 PERMIT_STATE = new Marker3("PERMIT", 2);
    public static final Marker3 TAKEN_STATE = new Marker3("TAKEN", 2);
    public static final Marker3 BROKEN_STATE = new Marker3("BROKEN", 2);
    public static final Marker3 CANCELLED_STATE = new Marker3("CANCELLED", 2);
    public static final int SEGMENT_SIZE = BundleFactory.getSystemIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
