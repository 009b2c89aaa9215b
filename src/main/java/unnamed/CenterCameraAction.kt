package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Map task (kind 1) that moves the camera to the phone's own location.
 */
class CenterCameraAction(
    private val map: WearerMapController,
    private val location: Location,
    private val zoom: Float,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        map.animateTo(LatLng(location.latitude, location.longitude), zoom)
    }
}
