/*
 * Adds nothing to AdapterBase and only passes its config to the base constructor.
 */
package unnamed;

public final class ForwardingEncoder extends AdapterBase {
    public ForwardingEncoder(AdapterConfig adapterConfig) {
        super(adapterConfig);
    }
}
