/*
 * Pairs a StateOwner with its own list of items, which starts empty for each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    public final StateOwner source;
    public final ArrayList items;

    public ListState(StateOwner source) {
        this.source = source;
        this.items = new ArrayList();
    }
}
