/*
 * Serializable Defaults2 subclass whose instances are all equal to one another. They share a hash
 * code derived from the class and print as a 128-bit Murmur3 function with seed 0.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3HashFunction extends Defaults2 implements Serializable {
    public static final int SEED;

    static {
        SEED = 0;
        // Touches HashSeeds; the value is unused.
        int seed = HashSeeds.seed;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, so instances are interchangeable.
        return obj instanceof Murmur3HashFunction;
    }

    @Override
    public final int hashCode() {
        return Murmur3HashFunction.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
