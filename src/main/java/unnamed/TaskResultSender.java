/*
 * Contract for completing a task source with a result payload and for naming the caller.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface TaskResultSender {

    void sendResult(TaskCompletionSource source, TaskResultPayload result);

    String getCallerName();

}
