/*
 * Builds a single shared reader option set for five JSON field names.
 */
package unnamed;

public abstract class JsonFieldKeys {
    public static final JsonReaderOptions keys = JsonReaderOptions.of("nm", "p", "s", "hd", "d");
}
