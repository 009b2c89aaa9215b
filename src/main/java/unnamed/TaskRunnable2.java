/*
 * Delivers one task event to a listener when run, so the call can be posted to another thread. The
 * mode picks the event, and each call passes the same four values: source.first, source.second
 * cast to TaskKey, the info and the data.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final int mode;
    public final MapBuilder source;
    public final TaskListener listener;
    public final TaskInfo info;
    public final TaskData data;

    /**
     * mode 0 reports start, mode 1 completion, and any other value cancellation.
     */
    public TaskRunnable2(MapBuilder source, TaskListener listener, TaskInfo info, TaskData data, int mode) {
        this.mode = mode;
        this.source = source;
        this.listener = listener;
        this.info = info;
        this.data = data;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TaskData data = this.data;
        TaskInfo info = this.info;
        TaskListener listener = this.listener;
        MapBuilder source = this.source;
        // source.second must be a TaskKey, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                listener.onStarted(source.first, (TaskKey) source.second, info, data);
                return;
            case 1:
                listener.onCompleted(source.first, (TaskKey) source.second, info, data);
                return;
            // Every mode other than 0 and 1 ends up here, so an unknown value is reported as a
            // cancel.
            default:
                listener.onCanceled(source.first, (TaskKey) source.second, info, data);
                return;
        }
    }
}
