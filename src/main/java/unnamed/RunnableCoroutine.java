/*
 * Runnable that starts a suspend block once. The constructor creates the coroutine with this
 * object as both receiver and completion. run resumes its intercepted form with Unit. If dispatch
 * throws, the failure is recorded on this coroutine and the throwable is rethrown through
 * sneakyThrow without being declared.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class RunnableCoroutine extends ConnectionTracker {
    public final Continuation2 coroutine;

    public RunnableCoroutine(ConfigOwner owner, SuspendFunction2 block) {
        super(owner, false);
        this.coroutine = ((BaseContinuation) block).create(this, this);
    }

    @Override
    public final void run() {
        try {
            Continuation2 coroutine = this.coroutine;
            try {
                ContinuationInterception.intercepted(coroutine);
                DispatchedResume.resumeCancellableWith(ContinuationInterception.intercepted(coroutine), Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                Throwable cause = e;
                // A DispatchException is swapped for the throwable in its a field. Both the
                // recorded failure and the rethrow then carry that inner throwable rather than the
                // wrapper.
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).a;
                }
                resumeWith(ResultKt.createFailure(cause));
                throw cause;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
