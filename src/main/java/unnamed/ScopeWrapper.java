/*
 * Subclasses AdapterBase without adding anything, only passing its AdapterConfig to the
 * superclass.
 */
package unnamed;

public final class ScopeWrapper extends AdapterBase {
    public ScopeWrapper(AdapterConfig adapterConfig) {
        super(adapterConfig);
    }
}
