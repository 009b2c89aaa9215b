/*
 * Marker interface extending Delegate2 that adds no members of its own.
 */
package unnamed;

public interface CacheModule extends Delegate2 {
}
