/*
 * Marker interface that adds no members to NavigableBase.
 */
package unnamed;

public interface Navigable extends NavigableBase {
}
