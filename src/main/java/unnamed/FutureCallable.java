/*
 * Holds the parts of one asynchronous step. When called, it chains a dispatching function onto the
 * future held by the input holder and runs that chain on a direct executor. The two constructors
 * fill the same four fields with different types, and call casts the fields to the types that the
 * four-argument constructor stores.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureCallable implements AsyncTask {
    public final Object source;
    public final Object input;
    public final Object flags;
    public final Object state;

    public FutureCallable(InputConfig inputConfig, boolean[] zArr) {
        this.source = inputConfig;
        this.input = zArr;
        // Both boolean arrays have one entry per element of the input config.
        int size = inputConfig.size;
        this.flags = new boolean[size];
        this.state = new boolean[size];
    }

    @Override // unnamed.AsyncTask
    public ListenableFuture call() {
        // The chained function wraps the stored source, dispatching function and executor. The new
        // dispatching function below pairs it with a fresh session connection.
        ChainedAsyncFunction chainedAsyncFunction = new ChainedAsyncFunction((ValueSource) this.source, (DispatchingAsyncFunction) this.flags, (Executor) this.state, 1);
        int value = Flags.value;
        SessionConnection sessionConnection = SessionFactory.create();
        DispatchingAsyncFunction function = new DispatchingAsyncFunction(4, sessionConnection, chainedAsyncFunction);
        return FutureChains.chain((BaseHolder) this.input, function, DirectExecutor.INSTANCE);
    }

    public FutureCallable(ValueSource valueSource, BaseHolder baseHolder, DispatchingAsyncFunction dispatchingAsyncFunction, Executor executor) {
        this.source = valueSource;
        this.input = baseHolder;
        this.flags = dispatchingAsyncFunction;
        this.state = executor;
    }
}
