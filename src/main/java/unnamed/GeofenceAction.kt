package unnamed

/**
 * What failed on the geofence screen: saving, loading or deleting a geofence.
 */
enum class GeofenceAction {
    WRITE,
    READ,
    DELETE
}
