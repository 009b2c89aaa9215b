/*
 * Serialized form of a map. The constructor copies the entries into parallel key and value arrays,
 * and readResolve, which Java serialization calls after reading, rebuilds a map from them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapSerializationProxy implements Serializable {
    public final Object[] keys;
    public final Object[] values;

    public MapSerializationProxy(SerializableMap map) {
        // Both arrays are sized from entryCount. The i-th key pairs with the i-th value, in the
        // entry iterator's order.
        Object[] objArr = new Object[((SizedMap) map).entryCount];
        Object[] objArr2 = new Object[objArr.length];
        Iterator iterator = map.entrySet().unmodifiableIterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            objArr[i] = entry.getKey();
            objArr2[i] = entry.getValue();
            i++;
        }
        this.keys = objArr;
        this.values = objArr2;
    }

    /**
     * The rebuilt map, not this proxy, becomes the deserialized object.
     */
    public final Object readResolve() {
        Object[] objArr = this.keys;
        boolean z = ((Object) objArr) instanceof ImmutableListFactory;
        Object[] objArr2 = this.values;
        if (!z) {
            int length = objArr.length;
            MapBuilder builder = new MapBuilder(length);
            // Pairs are re-added in their saved order before build(true) produces the result.
            for (int i = 0; i < objArr.length; i++) {
                builder.put(objArr[i], objArr2[i]);
            }
            return builder.build(true);
        }
        ImmutableListFactory keyCollection = (ImmutableListFactory) (Object) objArr;
        ImmutableValues valueCollection = (ImmutableValues) (Object) objArr2;
        int size = keyCollection.size();
        MapBuilder builder = new MapBuilder(size);
        Iterator keyIterator = keyCollection.unmodifiableIterator();
        Iterator valueIterator = valueCollection.unmodifiableIterator();
        while (keyIterator.hasNext()) {
            builder.put(keyIterator.next(), valueIterator.next());
        }
        return builder.build(true);
    }
}
