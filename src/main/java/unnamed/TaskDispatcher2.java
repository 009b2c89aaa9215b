/*
 * Tracks how many users hold a dispatcher in one long, counting ordinary and unconfined uses in
 * separate halves. It shuts the dispatcher down once the count falls to zero, but only after an
 * ordinary use has been registered. Unconfined tasks wait in a lazily created deque, and
 * processNextTask runs them one at a time.
 */
package unnamed;

public abstract class TaskDispatcher2 extends TimedDispatcherBase {
    public static final int DEFAULT_FLAGS;

    public long useCount;

    public boolean shared;

    public TaskDeque unconfinedQueue;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract long getTimeout();

    public abstract void shutdown();

    /**
     * Example: one ordinary and one unconfined acquire give 4294967297; releasing both brings the
     * count to 0, and shutdown runs because shared was set.
     */
    public final void release(boolean unconfined) {
        // unconfined uses are counted in the upper 32 bits
        long j = unconfined ? 4294967296L : 1L;
        this.useCount -= j;
        if (this.useCount <= 0 && this.shared) {
            shutdown();
        }
    }

    public final void enqueue(Task2 task2) {
        TaskDeque taskDeque = this.unconfinedQueue;
        if (taskDeque == null) {
            taskDeque = new TaskDeque();
            this.unconfinedQueue = taskDeque;
        }
        taskDeque.addLast(task2);
    }

    public final void acquire(boolean unconfined) {
        long j = unconfined ? 4294967296L : 1L;
        this.useCount += j;
        if (!unconfined) {
            this.shared = true;
        }
    }

    /**
     * Returns false when no queue exists yet or it is empty, so callers can loop until false.
     */
    public final boolean processNextTask() {
        Task2 task2;
        TaskDeque eventQueue = this.unconfinedQueue;
        if (eventQueue == null) {
            task2 = null;
        } else {
            Object first = eventQueue.isEmpty() ? null : eventQueue.removeFirst();
            task2 = (Task2) first;
        }
        if (task2 == null) {
            return false;
        }
        task2.run();
        return true;
    }
}
