/*
 * Forwards each visibility change, on the main thread, to every listener held in the
 * MultiStateHolder's secondary set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ListenerNotifier implements Listener {
    public final MultiStateHolder state;

    public ListenerNotifier(MultiStateHolder state) {
        this.state = state;
    }

    @Override
    public final void onChanged(boolean isVisible) {
        Handlers.assertMainThread();
        MultiStateHolder state = this.state;
        List list;
        synchronized (state) {
            // Copying under the holder's lock lets callbacks run unlocked and lets the set change
            // during dispatch without affecting this loop.
            list = new ArrayList((HashSet) state.secondary);
        }
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            ((Listener) list.get(i)).onChanged(isVisible);
        }
    }
}
