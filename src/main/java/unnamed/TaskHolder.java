/*
 * Holds an optional task: describe gives its string form, or an empty string when none, and
 * clearTask drops it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder extends BaseHolder {
    public Task task;

    @Override // unnamed.BaseHolder
    public final String describe() {
        Task task = this.task;
        return task == null ? "" : task.toString();
    }

    @Override // unnamed.BaseHolder
    public final void clearTask() {
        this.task = null;
    }
}
