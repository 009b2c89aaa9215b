/*
 * Callable that forwards a query, its state and a task completion source to one of three static
 * ParseQuery methods chosen by kind, returning whatever that method returns.
 */
package unnamed;

import com.parse.ParseQuery;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class ParseQueryCallable implements Callable
{
    public final int kind;
    public final ParseQuery query;
    public final ParseQuery.State state;
    public final TaskCompletionSource source;

    public ParseQueryCallable(final ParseQuery query, final ParseQuery.State state, final TaskCompletionSource source, final int kind) {
        this.kind = kind;
        this.query = query;
        this.state = state;
        this.source = source;
    }
    
    @Override
    public final Object call() {
        final TaskCompletionSource taskCompletionSource = this.source;
        final ParseQuery.State state = this.state;
        final ParseQuery obj = this.query;
        final int kind = this.kind;
        switch (kind) {
            // Kind 0 calls f and kind 1 calls l; every other value, including negatives, falls
            // through to i.
            default: {
                return ParseQuery.i(obj, state, taskCompletionSource);
            }
            case 1: {
                return ParseQuery.l(obj, state, taskCompletionSource);
            }
            case 0: {
                return ParseQuery.f(obj, state, taskCompletionSource);
            }
        }
    }
}
