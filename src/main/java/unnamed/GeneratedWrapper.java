/*
 * AdapterBase subclass that only passes the given default instance to the superclass constructor.
 */
package unnamed;

public final class GeneratedWrapper extends AdapterBase {
    public GeneratedWrapper(AdapterConfig defaultInstance) {
        super(defaultInstance);
    }
}
