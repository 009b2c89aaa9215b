package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] data;
    public int size;

    @Override
    public final Object build() {
        // Copies only the first size entries.
        int[] copy = Arrays.copyOf(this.data, this.size);
        return new IntArray(copy);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] data = this.data;
        if (data.length < requiredCapacity) {
            // Grows to at least double the length. Length 8 asked for 10 becomes 16; asked for 20
            // it becomes 20.
            int doubled = data.length * 2;
            this.data = Arrays.copyOf(data, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final int currentSize() {
        return this.size;
    }
}
