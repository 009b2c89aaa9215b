/*
 * Executor whose behavior is fixed by mode. Mode 0 posts to AppStore.store, mode 4 starts a new
 * thread per task, mode 5 posts to the handler from ThreadUtils2, and every other mode runs the
 * task inline on the calling thread. getInstance creates the shared mode-0 instance lazily and
 * also records the application context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public static volatile ThreadExecutor instance = null;
    public static Context appContext = null;
    /**
     * These preset instances all use inline modes, including 8, which falls to the default case.
     */
    public static final ThreadExecutor DIRECT = new ThreadExecutor(1);
    public static final ThreadExecutor DIRECT_TWO = new ThreadExecutor(2);
    public static final ThreadExecutor DIRECT_THREE = new ThreadExecutor(3);
    public static final ThreadExecutor DIRECT_SEVEN = new ThreadExecutor(7);
    public static final ThreadExecutor DIRECT_EIGHT = new ThreadExecutor(8);
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                AppStore.store.post(runnable);
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                runnable.run();
                return;
            case 3:
                runnable.run();
                return;
            case 4:
                new Thread(runnable).start();
                return;
            case 5:
                ThreadUtils2.getHandler().post(runnable);
                return;
            case 6:
                runnable.run();
                return;
            case 7:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }

    public static ThreadExecutor getInstance(Context context) {
        ThreadExecutor threadExecutor = instance;
        // This fast path takes no lock, and the volatile field makes a published instance visible
        // fully constructed.
        if (threadExecutor != null) {
            return threadExecutor;
        }
        synchronized (ThreadExecutor.class) {
            // Rechecked under the lock so that two racing callers create only one instance.
            // appContext is written first, so a thread that reads instance also sees it.
            if (instance == null) {
                Context applicationContext = context.getApplicationContext();
                ArgChecks.requireNonNull(applicationContext);
                appContext = applicationContext;
                instance = new ThreadExecutor(0);
            }
        }
        return instance;
    }
}
