/*
 * Blocks the caller until a Play services Task finishes or a time limit passes, then rethrows the
 * task's outcome. The continuation, which is handed the latch, runs on a single worker thread, and
 * the waiting thread inspects the task's state afterwards.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    public static final ExecutorService executor;

    static {
        // One worker thread and an unbounded queue, so continuations run one at a time in order;
        // with DiscardPolicy, work submitted after shutdown is dropped silently, and the wrapper
        // stops callers from reconfiguring the pool.
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NumberedThreadFactory(new AtomicLong(1)), new ThreadPoolExecutor.DiscardPolicy()));
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(unconfigurableExecutorService, 1), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = unconfigurableExecutorService;
    }

    public static void await(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.continueWith(executor, new CallbackDispatcher(countDownLatch, 25));
        // Main-thread callers wait at most 3000 ms and others 4000 ms. The result of await is
        // ignored, so a timeout shows up later as an incomplete task.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000, TimeUnit.MILLISECONDS);
        }
        // Checked in order: success returns normally and discards the result, cancellation throws
        // CancellationException, a task still unfinished after the wait throws TimeoutException,
        // and any other failure goes to ErrorLog.propagate.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (!task.isComplete()) {
            throw new TimeoutException();
        } else {
            ErrorLog.propagate(task.getException());
        }
    }
}
