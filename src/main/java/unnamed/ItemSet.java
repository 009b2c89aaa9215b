/*
 * Wraps a hash set of items, kept as given without copying.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSet {

	public final HashSet items;

	public ItemSet(HashSet items) {
		this.items = items;
	}
}
