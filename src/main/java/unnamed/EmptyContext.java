/*
 * An element-free context that acts as the identity when contexts are combined. Lookups find
 * nothing, folding returns the start value, removing a key leaves it unchanged, and adding another
 * context returns that other context. A single shared instance, EMPTY, stands for it, and
 * deserialization maps back to it.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ConfigOwner, Serializable {
    public static final EmptyContext EMPTY;

    static {
        EmptyContext emptyContext = new EmptyContext();
        EMPTY = emptyContext;
    }

    /**
     * Returning EMPTY keeps a deserialized copy from becoming a second instance, so identity
     * comparisons against EMPTY still hold.
     */
    private final Object readResolve() {
        return EMPTY;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass is called only so that a null key throws NullPointerException; its result is
        // discarded.
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ConfigOwner minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final ConfigOwner plus(ConfigOwner context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
