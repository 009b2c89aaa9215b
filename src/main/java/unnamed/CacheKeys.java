/*
 * Holds two shared JsonReaderOptions built once from fixed key names.
 */
package unnamed;

public abstract class CacheKeys {
    public static final JsonReaderOptions EF_KEY = JsonReaderOptions.of("ef");
    public static final JsonReaderOptions TY_V_KEYS = JsonReaderOptions.of("ty", "v");
}
