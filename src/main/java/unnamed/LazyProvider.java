/*
 * The result of get depends on kind. Kind 0 builds a new single-thread scheduled executor from a
 * shared thread factory and wraps it as a ListenableScheduledExecutor unless it already is one.
 * Any other kind queries this process's memory state and returns whether its importance is at
 * least 400. The two static instances at the end select these branches. Nothing is cached: each
 * call creates a new executor or takes a new reading.
 */
package unnamed;

import android.app.ActivityManager;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LazyProvider implements Provider2 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Forces ExecutorBuilder's static initialization.
                Object defaults = ExecutorBuilder.defaults;
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(ThreadFactories.scheduledThreads);
                // The instanceof check avoids wrapping a service twice when it already has the
                // listenable type.
                return service instanceof ListenableScheduledExecutor
                        ? (ListenableScheduledExecutor) service
                        : new ListenableScheduledExecutor(service);
            default:
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                try {
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    int i = runningAppProcessInfo.importance;
                    // The StringBuilder is pre-sized to the digit count of the importance plus the
                    // 17 characters of "Memory state is: ".
                    Log.i("PhenotypeProcessReaper", new StringBuilder(String.valueOf(i).length() + 17).append("Memory state is: ").append(i).toString());
                    // 400 is IMPORTANCE_CACHED
                    return new Boolean(runningAppProcessInfo.importance >= 400);
                } catch (RuntimeException e) {
                    // A RuntimeException from the query makes get return false, which matches the
                    // logged message that the process is not killed.
                    Log.w("PhenotypeProcessReaper", "Failed to retrieve memory state, not killing process.", e);
                    return new Boolean(false);
                }
        }
    }
    public static final LazyProvider EXECUTOR_PROVIDER = new LazyProvider(0);
    public static final LazyProvider MEMORY_STATE_PROVIDER = new LazyProvider(1);
}
