/*
 * An insertion-ordered LinkedHashMap whose clear, put, putAll and remove first pass checkMutable,
 * and whose put and putAll reject null keys and values with a NullPointerException. Once the
 * mutable field is cleared, as for the shared EMPTY instance, those mutators go to
 * ImmutableErrors.unsupportedOperation. equals and hashCode treat byte array values by content
 * rather than identity, and hashCode runs every key and value through hashOf, so two maps holding
 * arrays with equal bytes compare and hash alike.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableByteMap extends LinkedHashMap {

    public static final ImmutableByteMap EMPTY;
    /**
     * Checked by every guarded mutator; starts true for maps built through either constructor.
     */
    public boolean mutable;

    static {
        ImmutableByteMap immutableByteMap = new ImmutableByteMap();
        EMPTY = immutableByteMap;
        // Cleared right after creation, so every user of EMPTY shares one empty map whose guarded
        // mutators refuse changes.
        immutableByteMap.mutable = false;
    }

    public ImmutableByteMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays get a content hash seeded with their length, each signed byte folded in as
     * h*31+b, and a result of 0 becomes 1; for {1, 2} that is 2, then 2*31+1=63, then
     * 63*31+2=1955. LiteMessage goes to ImmutableErrors.unsupportedOperation and yields 0 if that
     * returns; any other object uses its own hashCode.
     */
    public static int hashOf(Object obj) {
        int iHashCode;
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = Charsets.DEFAULT;
            iHashCode = length;
            for (int i7 = 0; i7 < length; i7++) {
                iHashCode = (iHashCode * 31) + bArr[i7];
            }
            if (iHashCode == 0) {
                return 1;
            }
        } else {
            if (!(obj instanceof LiteMessage)) {
                return obj.hashCode();
            }
            ImmutableErrors.unsupportedOperation();
            iHashCode = 0;
        }
        return iHashCode;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            ImmutableErrors.unsupportedOperation();
        }
    }

    @Override // java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.Map
    public final Set entrySet() {
        // An empty map answers with the shared empty set instead of its live entry view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        Object value;
        Object value2;
        boolean zEquals;
        if (obj instanceof Map) {
            // The same instance counts as equal without scanning any entries.
            if (this != obj) {
                Map map = (Map) obj;
                if (size() != map.size()) {
                    return false;
                }
                Iterator it = entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    value = entry.getValue();
                    value2 = map.get(entry.getKey());
                    // Byte array values need Arrays.equals because arrays otherwise compare by
                    // reference; keys are matched only through the other map's containsKey.
                    if ((value instanceof byte[]) && (value2 instanceof byte[])) {
                        zEquals = Arrays.equals((byte[]) value, (byte[]) value2);
                    } else {
                        zEquals = value.equals(value2);
                    }
                    if (!zEquals) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Sums hashOf(value) XOR hashOf(key) over the entries, so the total does not depend on
        // insertion order, just as equals ignores order.
        Iterator it = entrySet().iterator();
        int iB = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int keyHash = hashOf(entry.getKey());
            iB += hashOf(entry.getValue()) ^ keyHash;
        }
        return iB;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = Charsets.DEFAULT;
        // Both key and value must be non-null; either null reaches throw null after the mutability
        // check.
        if (obj != null) {
            if (obj2 != null) {
                return super.put(obj, obj2);
            }
            throw null;
        }
        throw null;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // All entries are checked before any is copied, so a map with one null key or value leaves
        // this map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = Charsets.DEFAULT;
            if (obj == null || map.get(obj) == null) {
                throw null;
            }
        }
        super.putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    /**
     * Copies the given map's entries in its iteration order into a new, mutable map.
     */
    public ImmutableByteMap(Map map) {
        super(map);
        this.mutable = true;
    }
}
