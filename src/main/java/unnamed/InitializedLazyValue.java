/*
 * A Lazy whose value is fixed at construction, so getValue computes nothing. toString gives the
 * value's text, or "null" for a null value.
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazyValue implements Lazy, Serializable {
    public final Object value;

    public InitializedLazyValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
