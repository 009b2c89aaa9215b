package unnamed

import androidx.core.content.ContextCompat
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity

/**
 * Colours of the main screen read on first use: 0 disconnected, 1 selected, 2 unselected.
 */
class MainActivityLazyValues(private val activity: MainActivity, private val kind: Int) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(
        activity,
        when (kind) {
            0 -> R.color.grey_600
            1 -> R.color.colorPrimary
            else -> R.color.white
        }
    )
}
