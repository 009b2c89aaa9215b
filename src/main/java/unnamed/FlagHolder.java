/*
 * Wraps one immutable boolean with value equality, and offers a shared DEFAULT instance that holds
 * false.
 */
package unnamed;

public final class FlagHolder {

    public static final FlagHolder DEFAULT = new FlagHolder(false);
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FlagHolder that = (FlagHolder) o;

        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // True hashes to 0 and false to 1, so equal holders always share a hash code.
        return (enabled ? 0 : 1);
    }
}
