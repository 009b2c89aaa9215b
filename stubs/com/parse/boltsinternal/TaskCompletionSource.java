// Stand-in for the Parse Android SDK (not served here): the producer side of a bolts Task.
package com.parse.boltsinternal;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public boolean trySetError(Exception error) {
        return task.complete(null, error);
    }

    /** Ends the task with neither a result nor an error. */
    public boolean trySetCancelled() {
        return task.complete(null, null);
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    public void setError(Exception error) {
        if (!trySetError(error)) throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
