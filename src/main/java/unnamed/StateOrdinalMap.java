/*
 * Builds a lookup table indexed by position in ModeValues.all() and sized to that array. Seven
 * positions map to the numbers 1 to 7 and every other slot stays 0, e.g. index 3 maps to 1 and
 * index 0 maps to 6. Each store sits in its own try block that catches NoSuchFieldError. The array
 * needs at least seven entries.
 */
package unnamed;

public abstract class StateOrdinalMap {
    public static final int[] stateOrdinals;

    static {
        int[] iArr = new int[ModeValues.all().length];
        stateOrdinals = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateOrdinals[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
