/*
 * Holds one shared integer constant that is set to zero in a static initializer.
 */
package unnamed;

public abstract class BaseModeConstants extends ModeBase {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
