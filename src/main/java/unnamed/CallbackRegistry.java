/*
 * Holds menu providers in a copy-on-write list and a map from each provider to its a73 container.
 * The runnable given to the constructor runs after every removal, even when the provider was never
 * added or had no container.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.core.view.MenuProvider;

public final class CallbackRegistry {

    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();

    public final HashMap containers = new HashMap();
    public final Runnable onChanged;

    public CallbackRegistry(Runnable runnable) {
        this.onChanged = runnable;
    }

    /** Removes the callback, releases the registration stored for it and runs the change callback. */
    public final void remove(MenuProvider callback) {
        this.callbacks.remove(callback);
        a73 container = (a73) this.containers.remove(callback);
        if (container != null) {
            container.a.b(container.b);
            // Clearing b after handing it to a.b means the detached container no longer holds that
            // value.
            container.b = null;
        }
        this.onChanged.run();
    }
}
