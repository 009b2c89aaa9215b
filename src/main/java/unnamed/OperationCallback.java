/*
 * Implements AsyncTransform as several transforms chosen by the operationType given to the
 * constructor. Each case casts operand and input to the types that case needs, so a mismatched
 * pair fails with ClassCastException inside apply. Cases 0 to 4 return a future, and every other
 * operationType throws the operand IOException with the input IOException suppressed inside it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class OperationCallback implements AsyncTransform {
    public final int operationType;
    public final Object operand;

    public OperationCallback(Object operand, int operationType) {
        this.operationType = operationType;
        this.operand = operand;
    }

    @Override // unnamed.AsyncTransform
    public final ListenableFuture apply(Object input) throws IOException {
        ListenableFuture listenableFuture;
        switch (this.operationType) {
            case 0:
                LazyConfigLoader loader = (LazyConfigLoader) this.operand;
                zzmk status = (zzmk) input;
                int i = status.a;
                // A refresh is started only for status codes 29501 and 29537 through 29544, and
                // only while the cache store is not ready; every other code returns the null
                // future without acting.
                if ((i == 29501 || i == 29537 || i == 29538 || i == 29539 || i == 29540 || i == 29541 || i == 29542 || i == 29543 || i == 29544) && !loader.cacheStore.isReady()) {
                    loader.refreshConfig();
                }
                return ImmediateFutures.NULL_FUTURE;
            case 1:
                ExecutorHolder holder = (ExecutorHolder) this.operand;
                ViewerInput viewerInput = (ViewerInput) input;
                // Throws NullPointerException for a null holder before the task is built.
                holder.getClass();
                TaskDispatcher taskDispatcher = new TaskDispatcher(4, holder, viewerInput);
                ListeningExecutor executor = ((SchedulerSupplier) holder.executorSupplier).get();
                // The same task is both submitted and returned, so the caller's future completes
                // when the dispatcher runs on the supplied executor.
                ListenableTask listenableTask = new ListenableTask(taskDispatcher);
                executor.execute(listenableTask);
                listenableFuture = listenableTask;
                break;
            case 2:
                FutureHolder futureHolder = (FutureHolder) this.operand;
                Void v = (Void) input;
                // Reads the holder's future reference at apply time, so a future set after
                // construction is the one wrapped.
                listenableFuture = FutureUtils.wrapFuture((ListenableFuture) futureHolder.futureRef.get());
                break;
            case 3:
                // The transformer runs synchronously on the calling thread, so an exception it
                // throws leaves apply directly and does not become a failed future.
                return FutureUtils.immediateFuture(((Transformer) this.operand).apply(input));
            case 4:
                Wrapper wrapperMap = (Wrapper) this.operand;
                NonNullHolder nonNullHolder = (NonNullHolder) input;
                listenableFuture = wrapperMap.loader.loadAsync();
                break;
            default:
                IOException iOException = (IOException) this.operand;
                IOException iOException2 = (IOException) input;
                // The incoming exception is attached as suppressed to the operand exception, which
                // is then thrown in its place.
                iOException.addSuppressed(iOException2);
                throw iOException;
        }
        return listenableFuture;
    }
}
