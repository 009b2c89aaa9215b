/*
 * Wraps a Source and rejects null at construction with a NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final Source source;

    public NonNullHolder(Source source) {
        Objects.requireNonNull(source);
        this.source = source;
    }
}
