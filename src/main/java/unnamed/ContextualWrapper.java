/*
 * Passes its j46 argument straight to BaseWrapper and adds no behaviour.
 */
package unnamed;

public final class ContextualWrapper extends BaseWrapper {
    public ContextualWrapper(j46 lite) {
        super(lite);
    }
}
