/*
 * A single listener class serves six buttons. The kind fixed at construction picks the action in
 * onClick, and any kind other than 0 to 4 opens the chat list.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.chat.presentation.activity.ChatListActivity
import com.obvivel.momo.main.DisconnectionActivity
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.settingsapp.SettingsAppActivity

/**
 * Buttons of the main screen: 0 my location, 1 add watch, 2 buy watch, 3 app settings menu,
 * 4 disconnected-watch help, 5 chat list.
 */
class MainActivityClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Without a known own location the button does nothing.
                val location = activity.lastLocation ?: return
                val map = activity.googleMapRetriever
                WearerMapController.runInScope(map, CenterCameraAction(map, location, map.userZoom, 1))
            }
            1 -> activity.startActivity(Intent(activity, AddFirstMomoActivity::class.java))
            // Leaves the app for whatever handles a web view intent for the shop address.
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/")))
            3 -> activity.startActivity(Intent(activity, SettingsAppActivity::class.java))
            4 -> {
                val intent = Intent(activity, DisconnectionActivity::class.java)
                // The disconnection screen finds the watch under the objectId extra. The value is
                // put exactly as getSelectedWatchId returns it.
                intent.putExtra("objectId", activity.getSelectedWatchId())
                activity.startActivity(intent)
            }
            else -> activity.startActivity(Intent(activity, ChatListActivity::class.java))
        }
    }
}
