/*
 * Immutable value type describing a binary image by base address, size, name and a nullable uuid,
 * with value-based equals, hashCode and toString.
 */
package unnamed;

public final class BinaryImage extends ImageBase {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BinaryImage) {
            BinaryImage that = (BinaryImage) o;
            // name is compared with equals and so must be non-null; uuid may be null, and two null
            // uuids count as equal, matching the 0 that hashCode uses for a null uuid.
            return (this.baseAddress == that.baseAddress)
                    && (this.size == that.size)
                    && (this.name.equals(that.name))
                    && ((this.uuid == null) ? (that.uuid == null) : this.uuid.equals(that.uuid));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit value into 32 bits by xoring its halves: 0x1_0000_0002 gives 2 ^ 1 = 3.
        h$ ^= (int) (baseAddress ^ (baseAddress >>> 32));
        h$ *= 1000003;
        h$ ^= (int) (size ^ (size >>> 32));
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (uuid == null) ? 0 : uuid.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "BinaryImage{"
                + "baseAddress=" + baseAddress
                + ", size=" + size
                + ", name=" + name
                + ", uuid=" + uuid
                + "}";
    }
}
