/*
 * Sorts a list in place by natural ordering, skipping lists of zero or one element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListSorter extends ListSortBase {
    public static void sortIfNeeded(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
