package unnamed

import android.view.View
import com.obvivel.momo.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Shows the main screen's disconnected-watch card after the delay, fading it in over 200 ms.
 */
class DisconnectedCardDelayJob(
    private val delayMillis: Long,
    private val activity: MainActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        activity.binding.disconnectedCard.apply {
            // Alpha is reset before showing so the fade always starts from fully transparent.
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(200L).start()
        }
    }
}
