/*
 * Builds a lookup table sized by HashUtils.enumValues(3) that maps index 1 to 1 and leaves every
 * other entry 0.
 */
package unnamed;

public abstract class SwitchMapHolder3 {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[HashUtils.enumValues(3).length];
        switchMap = iArr;
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
