package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.obvivel.momo.main.MainActivity

/**
 * Registered by the main screen while it is resumed; records whether the phone is online and shows
 * the no-network banner when it is not.
 */
class ConnectivityReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        activity.connected = connected
        activity.mainViewModel.offline.value = !connected
    }
}
