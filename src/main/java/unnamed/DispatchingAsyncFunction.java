/*
 * Bundles several async steps into one class, picking the step by the selector fixed at
 * construction and reading its operands from first and second. Selector 0 executes a sync request
 * through the controller's client. Selector 1 builds a chain that reads the holder's data source
 * and runs each stage inside a fresh session connection. Selector 2 writes the input to the
 * holder's resolved URI and records the load result. Selector 3 hands the wrapped function to the
 * source's runner. Any other selector, created here only as 4, installs a session connection
 * around a delegate call.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class DispatchingAsyncFunction implements AsyncFunction {
    public final int selector;
    public final Object first;
    public final Object second;

    public DispatchingAsyncFunction(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ListenableFuture apply(Object input) throws IOException, InterruptedException, ExecutionException {
        switch (this.selector) {
            case 0: {
                SyncController syncController = (SyncController) this.first;
                SyncRequest syncRequest = (SyncRequest) this.second;
                return ((BaseObservable) syncController.clientHolder.get()).execute(new RequestHolder(syncController, syncRequest));
            }
            case 1: {
                // The item list must be empty, because any element makes the formatter's exception
                // be thrown; past that check size is 0 and the results list starts empty.
                List items = (List) this.first;
                NonNullHolder holder = (NonNullHolder) input;
                int size = items.size();
                ArrayList results = new ArrayList<>(size);
                Iterator iterator = items.iterator();
                if (iterator.hasNext()) {
                    throw ExceptionFormatter.createException(iterator);
                }
                FutureCombiner collectCombiner = new FutureCombiner(this, results, size);
                SessionConnection collectConnection = ListenerHelper.create();
                // Each stage is wrapped in selector 4 with its own connection, so the delegate
                // runs with that connection installed and the previous one is restored afterwards.
                DispatchingAsyncFunction collectFunction = new DispatchingAsyncFunction(4, collectConnection, collectCombiner);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                ListenableFuture sourceFuture = FutureUtils.wrap(holder.source.dataSource.read());
                DispatchingAsyncFunction submitFunction = new DispatchingAsyncFunction(3, holder, collectFunction);
                SessionConnection submitConnection = ListenerHelper.create();
                // The chain runs in this order: read the source, submit through the runner
                // (selector 3, which calls the collecting step), then apply the transform. Every
                // step is given the direct executor.
                ChainedFuture chained = FutureUtils.transformAsync(FutureUtils.chain(sourceFuture, new DispatchingAsyncFunction(4, submitConnection, submitFunction), directExecutor), new TransformFunction(), directExecutor);
                FutureCombiner finishCombiner = new FutureCombiner(this, size, results);
                SessionConnection finishConnection = ListenerHelper.create();
                // The finishing combiner runs last, also inside its own connection.
                return FutureUtils.chain(chained, new DispatchingAsyncFunction(4, finishConnection, finishCombiner), directExecutor);
            }
            case 2: {
                UriStateHolder uriStateHolder = (UriStateHolder) this.first;
                LoadResult loadResult = (LoadResult) this.second;
                // The URI future's value is fetched before writing, and the input is then returned
                // as an already completed future.
                uriStateHolder.write((Uri) FutureUtils.get((ListenableFuture) uriStateHolder.uriFuture), input);
                // lastResult is assigned under the holder's lock, so code that synchronizes on the
                // same lock sees the update.
                synchronized (uriStateHolder.lock) {
                    uriStateHolder.lastResult = loadResult;
                }
                return FutureUtils.immediate(input);
            }
            case 3: {
                return ((NonNullHolder) this.first).source.runner.run((DispatchingAsyncFunction) this.second, DirectExecutor.INSTANCE);
            }
            default: {
                SessionConnection sessionConnection = (SessionConnection) this.first;
                // Swaps this connection in for the current context and keeps the previous one so
                // it can be put back.
                ContextToken token = ListenerHelper.current();
                SessionConnection previous = ListenerHelper.transfer(token, sessionConnection);
                AsyncFunction function = (AsyncFunction) this.second;
                ListenableFuture future;
                try {
                    future = function.apply(input);
                    if (future == null) {
                        // A null future is turned into an exception, so callers always receive
                        // either a future or a throw.
                        throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
                    }
                } catch (Throwable throwable) {
                    // Failures are recorded and rethrown unchanged, and the finally block restores
                    // the previous connection on this path, just as the success path does after
                    // the call.
                    try {
                        TraceErrors.record(throwable);
                        throw throwable;
                    } finally {
                        ListenerHelper.transfer(token, previous);
                    }
                }
                ListenerHelper.transfer(token, previous);
                return future;
            }
        }
    }

    @Override
    public String toString() {
        // Only the wrapping selector 4 gets a descriptive string naming its delegate; the other
        // selectors fall back to the default Object text.
        switch (this.selector) {
            case 4: {
                return "propagating=[" + ((AsyncFunction) this.second) + "]";
            }
            default: {
                return super.toString();
            }
        }
    }
}
