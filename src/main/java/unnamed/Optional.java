/*
 * Minimal optional holder: the no-argument constructor makes an empty instance, and the other
 * rejects null through ErrorLog.fail.
 */
package unnamed;

public final class Optional<T> {
    public final T value;

    public Optional() {
        this.value = null;
    }

    public Optional(T t) {
        if (t != null) {
            this.value = t;
        } else {
            ErrorLog.fail("value for optional is empty.");
            throw null;
        }
    }

    /**
     * Returns the value when present; otherwise it calls ImmutableErrors.fail and returns null if
     * that call returns.
     */
    public final Object getValue() {
        T t = this.value;
        if (t != null) {
            return t;
        }
        ImmutableErrors.fail("No value present");
        return null;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
