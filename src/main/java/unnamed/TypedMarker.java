/*
 * Adds no members to BaseMarker, only a distinct type to mark with.
 */
package unnamed;

public interface TypedMarker extends BaseMarker {}
