package unnamed

/**
 * Commit callback of the cards (kind 0) or the selector (kind 1) list of one load.
 */
class WatchCardsCallback(
    private val selection: WatchSelection,
    private val observer: WatchSelectionObserver,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) selection.cardsCommitted = true else selection.selectorCommitted = true
        observer.invoke()
    }
}
