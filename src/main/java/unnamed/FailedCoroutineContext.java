/*
 * Pairs a throwable with a coroutine context. minusKey and plus return whatever the wrapped
 * context returns, not this wrapper, so the resulting context loses the throwable, and callers
 * must read it from the field.
 */
package unnamed;

/** Context that keeps a throwable and delegates everything else to the wrapped context. */
public final class FailedCoroutineContext implements uo0 {

    public final Throwable throwable;
    public final uo0 coroutineContext;

    public FailedCoroutineContext(uo0 coroutineContext, Throwable throwable) {
        this.throwable = throwable;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Object fold(Object initial, sx1 operation) {
        return this.coroutineContext.fold(initial, operation);
    }

    @Override
    public final so0 get(to0 key) {
        return this.coroutineContext.get(key);
    }

    @Override
    public final uo0 minusKey(to0 key) {
        return this.coroutineContext.minusKey(key);
    }

    @Override
    public final uo0 plus(uo0 context) {
        return this.coroutineContext.plus(context);
    }
}
