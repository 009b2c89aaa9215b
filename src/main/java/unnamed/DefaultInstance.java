/*
 * Holds the single shared INSTANCE of this InstanceKind subtype, created at class load.
 */
package unnamed;

public final class DefaultInstance extends InstanceKind {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
