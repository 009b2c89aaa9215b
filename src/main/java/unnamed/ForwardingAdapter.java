/*
 * Adds no behaviour of its own and only passes the config to AdapterBase.
 */
package unnamed;

public final class ForwardingAdapter extends AdapterBase {

    public ForwardingAdapter(AdapterConfig config) {
        super(config);
    }
}
