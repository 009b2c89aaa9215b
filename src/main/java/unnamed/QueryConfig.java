/*
 * Immutable holder of a query's source, item list, target and label. The constructor stores each
 * as given. EMPTY_INDEX is the constant 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueryConfig {
    public static final int EMPTY_INDEX;
    public final QuerySource source;
    public final List items;
    public final QueryTarget target;
    public final String label;

    static {
        EMPTY_INDEX = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public QueryConfig(QuerySource source, List items, QueryTarget target, String label) {
        this.source = source;
        // Stored by reference, so later changes the caller makes to the list show through.
        this.items = items;
        this.target = target;
        this.label = label;
    }
}
