/*
 * Turns a listener registration on a Google Play services API client into a q future. execute
 * wraps the request with d68.a and builds a listener key. It then fills an f44 builder with the
 * holder, the register and unregister calls and a one-entry Feature array, submits the result
 * through client.b, and passes the Task to taskToFuture. taskToFuture puts the Task in a th7
 * holder and attaches a completion listener on q41.INSTANCE. It returns what jy1.a builds from
 * that holder, ApiException.class and the same executor.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class FeatureClient {
    public final fg7 apiClient;

    public FeatureClient(
            fg7 apiClient) {
        this.apiClient = apiClient;
    }

    public static q taskToFuture(Task task) {
        th7 holder = new th7();
        holder.v = task;
        zu4 completeListener = new zu4(
                holder,
                12
        );
        q41 executor = q41.INSTANCE;
        task.addOnCompleteListener(executor, completeListener);

        return jy1.a(
                holder,
                ApiException.class,
                ym7.b,
                executor
        );
    }

    public final q execute(rw7 request) {
        String simpleName = dh7.class.getSimpleName();
        fg7 client = this.apiClient;
        o22 listenerHolder = d68.a(request, client.g, simpleName);
        String processName = hx6.a();
        String listenerKey;
        if (processName == null) {
            // When hx6.a() returns null, every registration shares this one fixed key.
            listenerKey = "__PH_INTERNAL__NO_PROCESS__";
        } else {
            // Key made of the process name and the identity hash of the listener class.
            int capacity = processName.length() + 1;
            int identityHashCode = System.identityHashCode(dh7.class);
            int length = String.valueOf(identityHashCode).length();
            // The capacity is the exact length: a 3-character process name and hash 12345 give 3 +
            // 1 + 5 = 9 characters, in the form name|12345.
            listenerKey = new StringBuilder(capacity + length).append(processName).append("|").append(identityHashCode).toString();
        }
        rh6 registerCall = new rh6(client, listenerKey, listenerHolder);
        w14 unregisterCall = w14.x;
        f44 builder = new f44();
        builder.c = listenerHolder;
        builder.a = registerCall;
        builder.b = unregisterCall;
        builder.d = new Feature[]{zv6.b};
        builder.e = false;
        return taskToFuture(client.b(builder.a()));
    }
}
