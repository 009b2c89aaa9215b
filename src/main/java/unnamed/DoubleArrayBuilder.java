/*
 * Accumulates doubles in a growing array, with size counting the filled slots and build returning
 * a copy trimmed to that count.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends ArrayAccumulator {
    public double[] values;
    public int size;

    public DoubleArrayBuilder() {
    }

    @Override
    public final void ensureCapacity(int i) {
        double[] dArr = this.values;
        // Grows only when too small, to twice the old length or to i if larger: length 4 and i 5
        // gives 8, length 4 and i 10 gives 10.
        if (dArr.length < i) {
            int length = dArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.values = Arrays.copyOf(this.values, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }

    /**
     * Copies, so later writes into values do not change an array already returned.
     */
    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }
}
