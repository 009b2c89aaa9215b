/*
 * Holds an integer id, a boolean flag and a byte array in final fields set by the constructor.
 */
package unnamed;

public final class Chunk {
    public final int id;

    public final byte[] data;

    public final boolean flag;

    public Chunk(int i7, boolean z6, byte[] bArr) {
        this.id = i7;
        this.data = bArr;
        this.flag = z6;
    }
}
