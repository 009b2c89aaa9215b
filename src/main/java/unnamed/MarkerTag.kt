package unnamed

/**
 * Tag of a geofence marker: its key (object id, or name while unsaved) and its name.
 */
data class MarkerTag(val key: String, val name: String?)

/**
 * Tag of a watch marker: the watch's object id.
 */
data class MarkerTag2(val userId: String)
