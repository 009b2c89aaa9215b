/*
 * Implements a coroutine context element that carries one WrappedScope. getKey always returns the
 * shared KEY, fold applies the operation once to this element, and get, minusKey and plus are
 * delegated to CoroutineElements with this element.
 */
package unnamed;

public final class ContextElementWrapper implements CoroutineElement {
    /**
     * All instances return this one key object, so lookups by KEY match any ContextElementWrapper.
     */
    public static final ContactSaver KEY = new ContactSaver(12);
    public final WrappedScope element;

    public ContextElementWrapper(WrappedScope wrappedScope) {
        this.element = wrappedScope;
    }

    @Override // unnamed.CoroutineElement
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // unnamed.CoroutineElement
    public final CoroutineElement get(CoroutineKey coroutineKey) {
        return CoroutineElements.get(this, coroutineKey);
    }

    @Override // unnamed.CoroutineElement
    public final CoroutineKey getKey() {
        return KEY;
    }

    @Override // unnamed.CoroutineElement
    public final IoDispatcher minusKey(CoroutineKey coroutineKey) {
        return CoroutineElements.minusKey(this, coroutineKey);
    }

    @Override // unnamed.CoroutineElement
    public final IoDispatcher plus(IoDispatcher ioDispatcher) {
        return CoroutineElements.plus(this, ioDispatcher);
    }
}
