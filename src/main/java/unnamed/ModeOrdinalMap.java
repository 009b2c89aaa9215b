/*
 * Builds a lookup from Modes ordinals to switch case numbers 1 to 7, sized by Modes.all().length;
 * any ordinal not listed stays 0. For example, ordinal 3 maps to case 1 and ordinal 0 to case 6.
 */
package unnamed;

// Maps Modes values to the case numbers of a switch
public abstract class ModeOrdinalMap {
    public static final int[] ordinals = new int[Modes.all().length];

    static {
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
