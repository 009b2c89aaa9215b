/*
 * Lookup table indexed by Tone ordinal, sized to the number of Tone values and filled once at
 * class load. Ordinals 0 to 6 receive the values 6, 7, 3, 1, 2, 4 and 5, for example ordinal 3
 * maps to 1. Any other slot stays 0. Tone needs at least 7 values, or the write at index 6 fails
 * class initialisation.
 */
package unnamed;

public abstract class EnumOrdinalMap2 {
    public static final int[] ordinalMap = new int[Tone.allValues().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
