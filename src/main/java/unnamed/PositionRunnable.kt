package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.main.MainActivity

/**
 * Kind 2 smooth-scrolls the card list to the position; kind 3 centers the main screen's selector on
 * it once the selector has been laid out.
 */
class PositionRunnable(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as RecyclerView).smoothScrollToPosition(position)
            else -> (target as MainActivity).scrollSelectorToProgress(position.toFloat())
        }
    }
}
