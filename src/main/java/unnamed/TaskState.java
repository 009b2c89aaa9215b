/*
 * Mutable per-task state (payload, index, attempt count, timestamp) bound to one fixed Scheduler.
 */
package unnamed;

public final class TaskState {

    public Object payload;

    public int index;

    public int attempts;

    public long timestamp;

    public final Scheduler scheduler;

    public TaskState(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
