/*
 * Immutable pairing of an arbitrary value with a string name.
 */
package unnamed;

public final class NamedValue {
    public final Object value;
    public final String name;

    public NamedValue(Object obj, String str) {
        this.name = str;
        this.value = obj;
    }
}
