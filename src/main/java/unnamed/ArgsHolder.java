/*
 * AdapterBase subclass that only passes its AdapterConfig to the parent.
 */
package unnamed;

public final class ArgsHolder extends AdapterBase {
    public ArgsHolder(AdapterConfig config) {
        super(config);
    }
}
