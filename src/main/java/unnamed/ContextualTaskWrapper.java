/*
 * Final BaseWrapper subtype that passes its LiteMessage straight to the superclass.
 */
package unnamed;

public final class ContextualTaskWrapper extends BaseWrapper {
    public ContextualTaskWrapper(LiteMessage message) {
        super(message);
    }
}
