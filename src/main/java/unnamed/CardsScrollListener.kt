package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.main.MainActivity

/**
 * Keeps the watch selector in step with the card list while it is dragged, and selects the card
 * that the list snaps to when it settles.
 */
class CardsScrollListener(private val activity: MainActivity, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val firstView = manager.findViewByPosition(first) ?: return
        if (firstView.width == 0) return
        // Example: card 1 half scrolled out to the left gives progress 1.5.
        activity.scrollSelectorToProgress(first - firstView.left.toFloat() / firstView.width)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val snapView = activity.snapHelper.findSnapView(manager) ?: return
        val position = recyclerView.getChildAdapterPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != activity.selectedIndex) {
            activity.onWatchSelected(position, false)
        } else if (position != RecyclerView.NO_POSITION) {
            activity.centerSelector(position)
        }
    }
}
