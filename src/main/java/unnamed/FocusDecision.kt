package unnamed

/**
 * Where the main map camera goes after a watch list load or an intent target.
 */
sealed interface FocusAction

data class FocusOnWatch(val objectId: String?) : FocusAction

data object FitAllMappable : FocusAction

data object CenterOnUser : FocusAction

data object NoFocus : FocusAction

data class FocusDecision(
    val action: FocusAction,
    val targetObjectId: String?,
    val fromIntent: Boolean,
    val usedFallback: Boolean
)

data class FocusResult(val found: Boolean, val selected: Boolean, val mappable: Boolean)

/**
 * A watch can be placed on the map when its user is active, may see its location, and the watch is
 * connected with a known location (the same rule as WearerMapController.canShowLocation).
 */
data class WatchFocusInfo(
    val objectId: String?,
    val deviceId: String?,
    val active: Boolean,
    val locationAllowed: Boolean,
    val connected: Boolean,
    val hasLocation: Boolean
) {
    fun isMappable(): Boolean = active && locationAllowed && connected && hasLocation
}

data class WatchConnectionStatus(val objectId: String, val deviceId: String?, val connected: Boolean)
