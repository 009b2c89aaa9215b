/*
 * Holds one shared ConfigEntry built from ConfigDefaults.BASE and the value 81.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final ConfigEntry ENTRY = new ConfigEntry(ConfigDefaults.BASE, 81);
}
