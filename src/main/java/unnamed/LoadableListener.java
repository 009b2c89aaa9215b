/*
 * Marker interface that adds no members of its own beyond Delegate2.
 */
package unnamed;

public interface LoadableListener extends Delegate2 {
}
