/*
 * Adds nothing to AdapterBase and only passes the AdapterConfig to the superclass.
 */
package unnamed;

public final class ProxyWrapper
        extends AdapterBase
{
    public ProxyWrapper(AdapterConfig config) {
        super(config);
    }
}
