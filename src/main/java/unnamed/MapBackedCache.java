/*
 * View model that holds an insertion-ordered map of entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapBackedCache extends BaseViewModel {
   public final LinkedHashMap entries = new LinkedHashMap<>();
}
