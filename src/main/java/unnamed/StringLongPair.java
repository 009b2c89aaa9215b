/*
 * Holder pairing a String key with a boxed Long value, which may be null.
 */
package unnamed;

public final class StringLongPair {

    public final String key;

    public final Long value;

    public StringLongPair(final String key, final Long value) {
        this.key = key;
        this.value = value;
    }

}
