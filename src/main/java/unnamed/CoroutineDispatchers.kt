package unnamed

/**
 * The add-watch flow's dispatchers, which the app component gives AddWatchViewModel; the flow reads
 * none of them (its work runs on the dispatcher it is built with).
 */
class CoroutineDispatchers
