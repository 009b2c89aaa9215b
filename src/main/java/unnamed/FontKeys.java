/*
 * Holds one shared reader option set for four font-related JSON keys.
 */
package unnamed;

public abstract class FontKeys {
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("fFamily", "fName", "fStyle", "ascent");
}
