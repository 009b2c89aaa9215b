/*
 * Chains an asynchronous step onto a prior result: doTransform runs the function held as input on
 * that result and returns the future it yields, and setResult then passes that future to setFuture
 * so this object follows it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class ApplyFuture extends FutureTransformBase {
    @Override
    public final Object doTransform(Object input, Object result) throws IOException, InterruptedException, ExecutionException {
        AsyncTransformFunction function = (AsyncTransformFunction) input;
        ListenableFuture future = function.apply(result);
        // A null from apply is rejected here, and the function is included in the message.
        Preconditions2.checkNotNull(future, function, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return future;
    }

    @Override
    public final void setResult(Object result) {
        ListenableFuture future = (ListenableFuture) result;
        this.setFuture(future);
    }

    public ApplyFuture(ListenableFuture future, Object function) {
        super(future, function);
    }
}
