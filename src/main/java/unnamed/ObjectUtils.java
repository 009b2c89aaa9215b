/*
 * Static helpers: shared empty arrays, binary searches over the first n entries of sorted int and
 * long arrays, a bit-mask test on a MotionEvent's source, and a toString that falls back to class
 * name plus identity hash.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class ObjectUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of the value, or the bitwise complement of its insertion point
    public static final int binarySearchInts(int i, int i2, int[] array) {
        // Only indices 0 to i-1 are searched. Example: array {1,3,5}, i=3, value 4. Mid 1 holds 3,
        // so low becomes 2; mid 2 holds 5, so high becomes 1. The loop ends and ~2 = -3 is
        // returned.
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when it overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = array[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else {
                if (i6 <= i2) {
                    return i5;
                }
                i3 = i5 - 1;
            }
        }
        return ~i4;
    }

    /**
     * Same search as binarySearchInts for longs, with the array first and the sought value last.
     */
    public static final int binarySearchLongs(long[] array, int i, long j) {
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = array[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else {
                if (j2 <= j) {
                    return i4;
                }
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static boolean hasSource(MotionEvent hasSource, int i) {
        boolean z;
        // True only when every bit of i is set in the source, so i = 0 always matches.
        if ((hasSource.getSource() & i) == i) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }


    public static final String safeToString(eo0 continuation) {
        Object name;
        String result;
        if (continuation instanceof w51) {
            result = continuation.toString();
        } else {
            try {
                name = continuation + "@" + identityHexString(continuation);
            } catch (Throwable th) {
                // A throwing toString is captured as a j94 value instead of escaping.
                name = new j94(th);
            }
            // Fall back to the class name when toString() failed
            if (k94.a(name) != null) {
                name = continuation.getClass().getName() + '@' + identityHexString(continuation);
            }
            result = (String) name;
        }
        return result;
    }
}
