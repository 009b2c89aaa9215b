/*
 * Serialized form holding an immutable list's elements; readResolve rebuilds the list from them.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableListSerializedForm implements Serializable {
    public final Object[] elements;
    public ImmutableListSerializedForm(Object[] obj) {
        elements = obj;
    }

    public Object readResolve() {
        return ImmutableListFactory.fromArray(elements);
    }
}
