package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obvivel.momo.main.DisconnectionActivity

/**
 * Buttons of the disconnected-watch help page: 0 the toolbar's back arrow, 1 "contact us", which
 * opens the WhatsApp support chat.
 */
class DisconnectionClickListener(private val activity: DisconnectionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://watchapp.example/support/whatsapp")))
        }
    }
}
