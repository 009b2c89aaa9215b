/*
 * Opens the URL in the support_site string with whatever app can view it, from any context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvivel.momo.R
import timber.log.Timber

/** Opens the support chat: the support site in the browser. */
object LaunchChatSupportUseCase {
    @JvmStatic
    fun invoke(context: Context) {
        // NEW_TASK lets a context that is not an activity start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.support_site)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles the URL, the failure is only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "No app opens the support site")
        }
    }
}
