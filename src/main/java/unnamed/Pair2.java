/*
 * Immutable pair of two objects that compares both parts by value.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;

    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Null parts hash as 0 and the two hashes are XORed, so a pair with equal parts hashes to
        // 0 and a swapped pair gets the same hash.
        int hash = first == null ? 0 : first.hashCode();
        int hash2 = second == null ? 0 : second.hashCode();
        return hash ^ hash2;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
