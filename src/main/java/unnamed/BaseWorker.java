/*
 * Abstract base for background work that keeps the Context and WorkerParameters and a shared stop
 * counter and flag. Subclasses produce the asynchronous results of starting work and of foreground
 * info.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {

    public final Context context;
    public final WorkerParameters workerParams;
    public final AtomicInteger stopCounter;
    public boolean stopped;

    public BaseWorker(Context context, WorkerParameters workerParams) {
        this.stopCounter = new AtomicInteger(-256);
        this.context = context;
        this.workerParams = workerParams;
    }

    public abstract ListenableFuture2 startWork();

    public abstract ListenableFuture2 getForegroundInfoAsync();
}
