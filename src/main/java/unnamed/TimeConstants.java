/*
 * Holds the constant NONE = 0; loading the class reads the system clock once.
 */
package unnamed;

public abstract class TimeConstants {
    public static final int NONE = 0;

    static {
        System.currentTimeMillis();
    }
}
