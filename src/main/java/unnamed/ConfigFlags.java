/*
 * Exposes one boolean property taken from the default registry, defaulting to false.
 */
package unnamed;

public final class ConfigFlags {
    public static final BooleanProperty FLAG = PropertyRegistry.DEFAULT.booleanProperty("", false);
}
