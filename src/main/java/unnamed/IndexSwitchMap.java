/*
 * Holds one lookup table sized to ItemKind's constant count, filled in the static initializer with
 * case numbers 1 to 7 for slots 0 to 6.
 */
package unnamed;

public abstract class IndexSwitchMap {
    public static final int[] switchMap = new int[ItemKind.values().length];

    static {
        // Each write is wrapped on its own, so a NoSuchFieldError drops only that entry and leaves
        // it at 0.
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
