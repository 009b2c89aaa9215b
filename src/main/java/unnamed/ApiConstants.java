/*
 * Declares a single int constant, FLAG_NONE, equal to zero.
 */
package unnamed;

public abstract class ApiConstants {
    public static final int FLAG_NONE = 0;

    static {
        int i = ApiFlags.DEFAULT;
    }
}
