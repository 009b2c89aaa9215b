/*
 * Opens the support-site address from resources in whatever app handles a view intent, and logs
 * the failure rather than throwing it.
 */
package help

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvivel.momo.R
import timber.log.Timber

/** Opens the help: the support site in the browser. */
object HelpLauncher {
    @JvmStatic
    fun launch(context: Context) {
        try {
            // NEW_TASK lets a context that is not an activity start it.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.support_site))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            Timber.e(e, "No app opens the help")
        }
    }
}
