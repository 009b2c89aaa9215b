// Stand-in for the Parse Android SDK (not served here): bolts continuation, run once a task has finished.
package com.parse.boltsinternal;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
