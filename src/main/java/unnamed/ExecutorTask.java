/*
 * Holds a Runnable together with an Executor. Both fields are final and set only in the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
