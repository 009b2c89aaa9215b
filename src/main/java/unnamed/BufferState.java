/*
 * Mutable record that pairs a buffer source with its owning pool, plus a position that starts at 0
 * and a finished flag that starts false.
 */
package unnamed;

public final class BufferState {
    public final BufferSource source;
    public final BufferSource sourceCopy;
    public final BufferPool owner;
    public int position;
    public boolean finished;

    public BufferState(final BufferPool owned, final BufferSource source) {
        this.owner = owned;
        this.source = source;
        this.sourceCopy = source;
    }
}
