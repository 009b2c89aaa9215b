/*
 * Holds mutable int, long and object slots, and offers a static helper that joins str, i2, str2
 * and i into one string.
 */
package unnamed;

public final class StringFormatter {
    public int intValue;
    public long longValue;
    public Object objectValue;
    public int secondIntValue;

    public StringFormatter(InstanceHolder holder) {
    }

    public static String format(int i, int i2, byte b, String str, String str2) {
        // The digit counts of both numbers plus b only presize the builder, so the text does not
        // depend on b as long as that sum is not negative.
        return new StringBuilder(String.valueOf(i2).length() + ((int) b) + String.valueOf(i).length()).append(str).append(i2).append(str2).append(i).toString();
    }

    public StringFormatter() {
    }
}
