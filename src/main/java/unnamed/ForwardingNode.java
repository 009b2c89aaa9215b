/*
 * Final BaseWrapper that only hands a LiteMessage to its superclass constructor.
 */
package unnamed;

public final class ForwardingNode extends BaseWrapper {
    public ForwardingNode(LiteMessage messageLite) {
        super(messageLite);
    }
}
