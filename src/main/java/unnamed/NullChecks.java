/*
 * Scans the first length entries of an array and reports only the first null found, with its
 * index, through ErrorLog.
 */
package unnamed;

public abstract class NullChecks {
    public static final Object SENTINEL = new Object();

    public static void checkNonNullElements(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                ErrorLog.throwNullPointer(TextFormat.appendNumber(i, "at index "));
                return;
            }
        }
    }
}
