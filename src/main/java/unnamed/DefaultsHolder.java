/*
 * Exposes one shared Pattern2, DEFAULT, created once when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Pattern2 DEFAULT = new Pattern2("");
}
