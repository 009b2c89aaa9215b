/*
 * Keeps ModelStore objects keyed by string, in insertion order. When the view model is cleared, it
 * clears each store and then empties the map. toString shows an identity hash and the keys, for
 * example "NavControllerViewModel{1a2b} ViewModelStores (a, b)".
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavStoresViewModel extends BaseViewModel {

    /**
     * Keys are Strings, as toString casts them, and values are ModelStore instances.
     */
    public final LinkedHashMap stores = new LinkedHashMap();

    @Override
    public void onCleared() {
        for (ModelStore store : (Collection<ModelStore>) this.stores.values()) {
            store.clear();
        }
        // Emptied only after every store has been cleared, so no cleared store stays referenced.
        this.stores.clear();
    }

    @Override
    public String toString() {
        String separator;
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("} ViewModelStores (");
        Iterator it = this.stores.keySet().iterator();
        while (it.hasNext()) {
            builder.append((String) it.next());
            // Adds a separator only between keys, never after the last one.
            if (it.hasNext()) {
                separator = ", ";
            } else {
                separator = "";
            }
            builder.append(separator);
        }
        builder.append(')');
        return builder.toString();
    }
}
