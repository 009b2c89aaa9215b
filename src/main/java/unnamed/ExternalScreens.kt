package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Screens outside the app opened from the settings menu: the app's page in the store, to rate it.
 */
object ExternalScreens {
    @JvmStatic
    fun open(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
