/*
 * Mutable holder of a set flag, timestamp, count and two ChunkBounds.
 */
package unnamed;

public final class ChunkState {
    public boolean isSet;
    public long timestamp;
    public int count;
    public ChunkBounds left;
    public ChunkBounds right;
}
