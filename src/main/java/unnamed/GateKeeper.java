/*
 * Immutable pair of a non-null name and a boolean, with equality and hashing over both fields.
 */
package unnamed;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // getClass throws NullPointerException for a null name, and hashCode relies on that by
        // calling name.hashCode without a check.
        name.getClass();
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) other;
        if (!NullChecks.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    public final int hashCode() {
        // If the name hashes to h, the result is h*31+1 for true and h*31 for false.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}
