/*
 * Collects booleans in a growable array: the method b grows the backing array, a returns a copy
 * holding only the first b elements, and d reports that count.
 */
package unnamed;

import java.util.Arrays;

public final class ow extends kw3 {
    public boolean[] a;
    public int b = 0;

    @Override
    public final int d() {
        return this.b;
    }

    @Override
    public final Object a() {
        return Arrays.copyOf(this.a, this.b);
    }

    @Override
    public final void b(int requiredCapacity) {
        boolean[] buffer = this.a;
        if (buffer.length < requiredCapacity) {
            int length = buffer.length;
            int doubled = length + length;
            // Growth is to the larger of the request and double the current length: length 4 with
            // a request of 5 grows to 8, with a request of 10 grows to 10.
            if (requiredCapacity < doubled) {
                requiredCapacity = doubled;
            }
            this.a = Arrays.copyOf(buffer, requiredCapacity);
        }
    }
}
