/*
 * Continuation base that allows only the empty context. Construction rejects a completion with any
 * other context, and getContext always returns the empty one.
 */
package unnamed;

/** A continuation that only accepts the empty coroutine context. */
public abstract class RestrictedCoroutine extends BaseContinuationImpl {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion is allowed. The context is compared by identity with the single empty
        // instance.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            Logger3.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final ConfigOwner getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
