package unnamed

import com.google.android.gms.maps.model.LatLng
import com.parse.ParseGeoPoint
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * A watch was found next to the phone over Bluetooth: its entry takes the phone's position as its
 * last location, and the card and marker are updated.
 */
class WatchLocationTask(
    private val viewModel: FlowValue,
    private val objectId: String,
    private val position: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = viewModel.loadState.value?.data?.firstOrNull { it.watchUser.watch?.objectId == objectId } ?: return
        val watch = entry.watchUser.watch ?: return
        watch.lastKnownLocation = ParseGeoPoint(position.latitude, position.longitude)
        watch.lastLocationTime = Date()
        viewModel.entriesState.postValue(entry)
    }
}
