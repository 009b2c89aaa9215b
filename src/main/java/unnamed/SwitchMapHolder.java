/*
 * Lookup table for a switch over ModeValues. It maps array positions 0 to 6 onto case numbers 1 to
 * 7, and any unassigned slot stays 0. The array is sized to the enum's value count, so the enum
 * needs at least seven values. Only NoSuchFieldError is caught, so an index past the end escapes
 * the static initialiser.
 */
package unnamed;

public abstract class SwitchMapHolder {

    public static final int[] switchMap;
    static {
        switchMap = new int[ModeValues.values().length];
        try {
            // Example: position 3 maps to case 1, and position 0 maps to case 6.
            switchMap[3] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError ignore) {
        }
    }
}
