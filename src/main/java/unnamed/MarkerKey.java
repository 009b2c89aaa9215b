/*
 * A key with no state: every MarkerKey equals every other and all share one hash.
 */
package unnamed;

import java.util.Arrays;

public final class MarkerKey implements TypeKey {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{MarkerKey.class});
    }
}
