/*
 * A job handle whose outcome can be awaited in a continuation, or read once it has completed as a
 * value or a throwable.
 */
package unnamed;

public interface DeferredValue extends JobHandle {
    Object await(SuspendContinuation continuation);

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();
}
