/*
 * Passes a task on to an executor. When run, it wraps the task and its Dispatcher callback in a
 * DispatchTask and submits it to the holder's executor; the mode only picks the code given to
 * DispatchTask.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {

    /**
     * Mode 0 gives DispatchTask 0 and mode 1 gives 2; any other mode, e.g. 5, gives 1.
     */
    public final int mode;
    public final ExecutorHolder executorHolder;
    public final Runnable task;
    public final Dispatcher callback;

    public ExecutorDispatchRunnable(ExecutorHolder executorHolder, Runnable task, Dispatcher callback, int mode) {
        this.mode = mode;
        this.executorHolder = executorHolder;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final Dispatcher callback = this.callback;
        final Runnable task = this.task;
        final ExecutorHolder executorHolder = this.executorHolder;
        switch (mode) {
            case 0:
                executorHolder.executor.execute(new DispatchTask(task, callback, 0));
                return;
            case 1:
                executorHolder.executor.execute(new DispatchTask(task, callback, 2));
                return;
            default:
                executorHolder.executor.execute(new DispatchTask(task, callback, 1));
        }
    }
}
