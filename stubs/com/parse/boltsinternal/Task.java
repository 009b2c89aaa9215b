// Stand-in for the Parse Android SDK (not served here): the bolts Task that the *InBackground calls return.
package com.parse.boltsinternal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Task<TResult> {
    /**
     * An unbounded cached pool of daemon threads; on Android, Bolts caps its background pool by
     * the number of processors.
     */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "parse-background");
        thread.setDaemon(true);
        return thread;
    });

    public static final Executor UI_THREAD_EXECUTOR = r -> new Handler(Looper.getMainLooper()).post(r);

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    Task() {
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!completed) lock.wait();
        }
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        BACKGROUND_EXECUTOR.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setError(e);
            }
        });
        return source.getTask();
    }

    /** Runs the continuation on the executor once this task has finished; its result or error completes the task returned. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        Runnable run = () -> executor.execute(() -> {
            try {
                source.setResult(continuation.then(this));
            } catch (Exception e) {
                source.setError(e);
            }
        });
        synchronized (lock) {
            if (!completed) {
                continuations.add(run);
                return source.getTask();
            }
        }
        run.run();
        return source.getTask();
    }

    /**
     * There is no cancelled state here, so a task that ends with neither a result nor an error
     * reads as not faulted with a null result; Bolts marks such a task as cancelled.
     */
    boolean complete(TResult result, Exception error) {
        List<Runnable> pending;
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            this.result = result;
            this.error = error;
            pending = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable run : pending) run.run();
        return true;
    }
}
