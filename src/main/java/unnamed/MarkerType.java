package unnamed;

/**
 * Background of a map marker: the parent, a child's watch, or a geofence.
 */
public enum MarkerType {
    PARENT,
    KID,
    GEOFENCE
}
