/*
 * Abstract base that only passes its list up to the ListHolder constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends ListHolder {
    public ListBackedBase(List list) {
        super(list);
    }
}
