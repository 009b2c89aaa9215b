/*
 * Wraps the key data taken from an auth context so wrappers compare by value. Two wrappers are
 * equal when their keys are equal, nulls included, and the hash comes from the same key, which
 * keeps equals and hashCode consistent.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class KeyWrapper {
    public final KeyData key;

    public KeyWrapper(AuthContext authContext) {
        this.key = (KeyData) authContext.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((KeyWrapper) obj).key);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key});
    }
}
