/*
 * Supports a compact hash table kept as a bucket array plus a parallel int entries array. Each
 * bucket slot holds the 1-based index of the first entry in its chain, with 0 meaning empty. Each
 * entry packs the hash bits above mask with the 1-based index of the next entry below mask.
 * createTable picks the narrowest array type that can hold the slot values, and getTableValue and
 * setTableValue hide that choice. findIndex walks and unlinks chains through these helpers.
 */
package unnamed;

public abstract class HashTableSupport {
    public static final int defaultValue = 0;

    /**
     * Finds the entry for the key (and the value, when values is given), unlinks it from its
     * bucket chain and returns its index, or -1 when there is no such entry.
     */
    public static final int findIndex(
            Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashSpreader.hash(key);
        // Example: with mask 7 (eight buckets), a hash of 0x2B falls in bucket 3 and has the
        // prefix 0x28.
        int bucket = hash & mask;
        int next = getTableValue(bucket, table);
        if (next != 0) {
            // Comparing the stored high hash bits first rejects most non-matching entries before
            // Equality.equal is called.
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int prevAddr = -1;
            while (true) {
                int addr = next - 1;
                int entry = entries[addr];
                next = entry & mask;
                if ((entry & hashPrefixMask) == hashPrefix && Equality.equal(key, keys[addr])
                        && (values == null || Equality.equal(value, values[addr]))) {
                    // When the match is the head of its chain, the bucket is pointed straight at
                    // its successor.
                    if (prevAddr == -1) {
                        setTableValue(bucket, next, table);
                        return addr;
                    }
                    // Keeps the predecessor's own hash-prefix bits and replaces only its link
                    // bits, so the match drops out of the chain.
                    entries[prevAddr] = entries[prevAddr] & hashPrefixMask | next & mask;
                    return addr;
                }
                if (next == 0) {
                    return -1;
                }
                prevAddr = addr;
            }
        }
        return -1;
    }

    public static final int getTableValue(int index, Object data) {
        int var2;
        if (data instanceof byte[]) {
            // The & 255 and & 0xFFFF masks read the slots as unsigned, so stored values up to 255
            // or 65535 come back intact.
            var2 = ((byte[])data)[index] & 255;
        } else if (data instanceof short[]) {
            var2 = ((short[])data)[index] & '\uffff';
        } else {
            var2 = ((int[])data)[index];
        }

        return var2;
    }

    public static final Object createTable(int allocateSize) {
        // The size must be a power of two between 2 and 2^30; highestOneBit equals the value only
        // for powers of two. For example, 256 gives a byte[], 512 a short[], and 131072 an int[].
        if (allocateSize >= 2 && allocateSize <= 1 << 30 && Integer.highestOneBit(allocateSize) == allocateSize) {
            if (allocateSize <= 256) {
                return new byte[allocateSize];
            }
            if (allocateSize <= 65536) {
                return new short[allocateSize];
            }
            return new int[allocateSize];
        }
        // Any other size goes to CoroutineStateError.fail with the size in the message, and this
        // method returns null.
        CoroutineStateError.fail(TextInputUtils.formatMessage(allocateSize, "must be power of 2 between 2^1 and 2^30: "));
        return null;
    }

    public static final void setTableValue(int index, int value, Object array) {
        if (array instanceof byte[]) {
            ((byte[])array)[index] = (byte)value;
        } else if (array instanceof short[]) {
            ((short[])array)[index] = (short)value;
        } else {
            ((int[])array)[index] = value;
        }
    }
}
