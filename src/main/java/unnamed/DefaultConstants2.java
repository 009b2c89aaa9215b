/*
 * Holds a single constant integer, zero, named defaultValue.
 */
package unnamed;

public abstract class DefaultConstants2 {
    public static final int defaultValue = 0;
}
