/*
 * Three choices for camera movement: allow it, prevent it only when empty, or always prevent it.
 */
package unnamed;

public enum CameraMoveRestriction {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT,
}
