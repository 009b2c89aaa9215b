/*
 * Undoes one registration when disposed, choosing the action by kind. Kind 0 removes a pending
 * task from a host's handler. Any other kind detaches a file-change listener from the shared
 * watcher registry. The constructor sets the fields once, and dispose casts them back, so target
 * and callback must be of the types that match the given kind.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ActionDisposable implements DisposableResource {
    public final int kind;
    public final Object target;
    public final Object callback;

    public ActionDisposable(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    CallbackHost host = (CallbackHost) this.target;
                    PendingTask task = (PendingTask) this.callback;
                    host.handler.removeCallbacks(task);
                    return;
                }
            default:
                {
                    String key = (String) this.target;
                    FileChangeListener listener = (FileChangeListener) this.callback;
                    // Holding FileWatcher.LOCK makes the lookup, the listener removal and the
                    // watcher removal one step for any code that locks the same object.
                    synchronized (FileWatcher.LOCK) {
                        LinkedHashMap watchers = FileWatcher.WATCHERS;
                        FileWatcher watcher = (FileWatcher) watchers.get(key);
                        // If no watcher is registered under the key, dispose does nothing, so
                        // disposing after the watcher is gone has no effect.
                        if (watcher != null) {
                            watcher.listeners.remove(listener);
                            // Stop observing once the last listener is gone
                            if (watcher.listeners.isEmpty()) {
                                watchers.remove(key);
                                watcher.stopWatching();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
