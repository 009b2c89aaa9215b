/*
 * Immutable string with a flag and timestamp; the constructor takes timestamp first, then value,
 * then flag.
 */
package unnamed;

public final class StampedString {
    public final String value;
    public final boolean enabled;
    public final long timestamp;

    public StampedString(long timestamp, String value, boolean isSet) {
        this.value = value;
        this.enabled = isSet;
        this.timestamp = timestamp;
    }
}
