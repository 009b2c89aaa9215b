/*
 * Builds, at class load, a table from enum ordinal to switch case number for a nine-value enum.
 * Ordinal 6 takes case 3 and ordinals 2 to 5 shift to cases 4 to 7, so cases do not follow ordinal
 * order.
 */
package unnamed;

public abstract class ProtoTypeSwitchMap {
    // Maps each of the nine ordinals to its switch case number.
    public static final int[] switchMap;

    static {
        int[] caseIndex = new int[IntEnums.values(9).length];
        // Each entry is set in its own try, so a NoSuchFieldError on one entry leaves the others
        // in place; any entry never set stays 0.
        try {
            caseIndex[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndex[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        switchMap = caseIndex;
    }
}
