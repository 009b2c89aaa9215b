package unnamed

import com.obvivel.momo.main.MainActivity

/**
 * Once the cards, the selector and the markers of a load are all shown, brings back the watch that
 * was selected before and applies the camera focus, unless a newer load has started meanwhile.
 */
class WatchSelectionObserver(
    private val selection: WatchSelection,
    private val activity: MainActivity,
    private val entries: List<WatchEntry>,
    private val selectedWatchId: String?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        if (!selection.cardsCommitted || !selection.selectorCommitted || !selection.mapReady || selection.applied) return
        if (index != activity.lastSelectedIndex) return
        selection.applied = true
        val position = WatchEntries.indexOfWatch(selectedWatchId, entries)
        if (selectedWatchId != null && position >= 0) {
            activity.selectWatchCard(position, true, false)
            activity.googleMapRetriever.selectWatch(selectedWatchId)
        }
        activity.applyWatchFocus("watch_load", entries)
    }
}
