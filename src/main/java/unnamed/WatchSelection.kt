package unnamed

/**
 * What of one watch list load has been shown so far: the cards, the selector and the map markers.
 */
class WatchSelection {
    @JvmField
    var cardsCommitted = false

    @JvmField
    var selectorCommitted = false

    @JvmField
    var mapReady = false

    @JvmField
    var applied = false
}
