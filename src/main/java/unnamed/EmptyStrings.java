/*
 * Holds one JsonReaderOptions instance, built once at class load from five strings and shared by
 * all users.
 */
package unnamed;

public abstract class EmptyStrings {
    public static final JsonReaderOptions EMPTY_STRINGS = JsonReaderOptions.of("", "", "", "", "");
}
