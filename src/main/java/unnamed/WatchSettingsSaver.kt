package unnamed

import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings

/**
 * The watch store of the device settings screens (kind 11): a watch with its settings, and the
 * settings saved back.
 */
class WatchSettingsSaver(@JvmField val kind: Int) {

    /** The watch with the given objectId and its settings. */
    suspend fun getWatch(watchId: String): Wearer? =
        ParseQuery.getQuery(Wearer::class.java).include("settings").whereEqualTo("objectId", watchId).suspendFind().firstOrNull()

    companion object {
        @JvmStatic
        suspend fun save(settings: WatchSettings) = settings.suspendSave()
    }
}
