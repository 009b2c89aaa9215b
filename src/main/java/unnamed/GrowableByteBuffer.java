/*
 * Collects byte ranges into one buffer that doubles past the needed size when full, and ignores
 * appends while enabled is false.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer {
    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public boolean enabled;
    public int size;
    public int position;
    public byte[] buffer;

    /**
     * Copies data from offset up to but not including limit, placing it at the end of the filled
     * part.
     */
    public final void append(int offset, int limit, byte[] data) {
        if (!enabled) {
            return;
        }
        int length = limit - offset;
        byte[] buffer = this.buffer;
        int capacity = buffer.length;
        int required = size + length;
        // Size 10, capacity 12 and a 5-byte range need 15, so the buffer grows to 30 before
        // copying.
        if (capacity < required) {
            this.buffer = Arrays.copyOf(buffer, required * 2);
        }
        System.arraycopy(data, offset, this.buffer, size, length);
        size += length;
    }
}
