/*
 * Adapter built from an AdapterConfig, with all behaviour coming from AdapterBase.
 */
package unnamed;

public final class StateWrapper extends AdapterBase {
    public StateWrapper(AdapterConfig adapterConfig) {
        super(adapterConfig);
    }
}
