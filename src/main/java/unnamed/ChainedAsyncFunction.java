/*
 * Implements a SuspendFunction that, depending on kind, either chains one future after another or
 * passes a function to a service's delegate. Kind 0 compares the identities of two ApplyFutures.
 * When they match, it returns an already completed future of the input. Otherwise it transforms
 * the next future asynchronously on the owner's executor, through nested DispatchingAsyncFunctions
 * bound to the current session. Any other kind calls holder.delegate.execute with the stored
 * function and executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ChainedAsyncFunction implements SuspendFunction {
    /**
     * What first, second and third hold depends on kind: for kind 0 an ActivityBinding and two
     * ApplyFutures, otherwise a ServiceHolder, a DispatchingAsyncFunction and an Executor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ChainedAsyncFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.SuspendFunction
    public final ListenableFuture apply(Object input) throws ExecutionException {
        ListenableFuture future;
        switch (this.kind) {
            case 0:
                ActivityBinding owner = (ActivityBinding) this.first;
                ApplyFuture current = (ApplyFuture) this.second;
                ApplyFuture next = (ApplyFuture) this.third;
                // Equal identities mean there is nothing new to wait for, so the input passes
                // through unchanged.
                if (FutureUtils.identityOf(current).equals(FutureUtils.identityOf(next))) {
                    future = FutureUtils.immediate(input);
                } else {
                    DispatchingAsyncFunction dispatch = new DispatchingAsyncFunction(2, owner, next);
                    int count = LocalCount.value;
                    SessionConnection session = SessionManager.current();
                    // The kind-2 dispatch function is wrapped in a kind-4 function that carries
                    // the session captured when apply was called.
                    future = FutureUtils.transformAsync(next, new DispatchingAsyncFunction(4, session, dispatch), (ExecutorHolder) owner.executor);
                    synchronized (owner.lock) {
                    }
                }
                return future;
            default:
                ServiceHolder holder = (ServiceHolder) this.first;
                DispatchingAsyncFunction function = (DispatchingAsyncFunction) this.second;
                return holder.delegate.execute(function, (Executor) this.third);
        }
    }
}
