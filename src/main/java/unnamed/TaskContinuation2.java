/*
 * A Bolts continuation that, once the preceding task completes, passes the stored cancellation
 * token, the wrapped continuation and that task to Task.g when kind is 0, or to Task.l for any
 * other kind, and returns that helper's result unchanged.
 */
package unnamed;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskContinuation2 implements Continuation {

    public final CancellationToken ct;
    public final Continuation continuation;
    // Selects which Task helper handles the completed task
    public final int kind;

    public TaskContinuation2(CancellationToken token, Continuation continuation, int kind) {
        this.kind = kind;
        this.ct = token;
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) {

        switch (kind) {
            case 0:
                return Task.g(this.ct, this.continuation, task);
            default:
                return Task.l(this.ct, this.continuation, task);
        }
    }
}
