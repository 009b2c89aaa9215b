/*
 * Pairs an int tag with a byte array in final fields set by the constructor.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int tag;

    public ByteChunk(int tag, byte[] data) {
        this.data = data;
        this.tag = tag;
    }
}
