package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of the Bluetooth (20) and notification (21) permission requests of the main
 * screen, which need no follow-up.
 */
class NoOpResultCallback<O>(private val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
    }
}
