/*
 * Wraps a ListenableFuture and forwards each method here, including listener registration,
 * cancellation, status checks, both get variants and toString, to that delegate unchanged. It
 * keeps no state of its own, so completion, results and exceptions come entirely from the wrapped
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingListenableFuture extends FutureWrapper {

    /**
     * Set once at construction and never replaced.
     */
    public final ListenableFuture delegate;

    public ForwardingListenableFuture(ListenableFuture future) {
        this.delegate = future;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public boolean isDone() {
        return this.delegate.isDone();
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public String toString() {
        // Returns the delegate's text, so the wrapper reads the same as the wrapped future in
        // logs.
        return this.delegate.toString();
    }
}
