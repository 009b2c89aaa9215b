/*
 * Builds an array sized to ModeValues.values() that maps positions 0 to 6 onto values 1 to 7 in a
 * fixed order, for example index 3 to 1 and index 1 to 7. Unset slots stay 0. Each store sits in
 * its own try, so a NoSuchFieldError skips only that entry.
 */
package unnamed;

public abstract class OrdinalIndexMap {
    public static final int[] ORDINAL_INDEX = new int[ModeValues.values().length];

    static {
        try {
            ORDINAL_INDEX[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_INDEX[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
