package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Map task (kind 0) that shows every watch marker at once: one marker is focused, several are
 * fitted into the view with the controller's edge padding.
 */
class FitAllCameraAction(private val map: WearerMapController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val positions = map.markersById.values.mapNotNull { (it as MarkerIconRenderer).position }
        when {
            positions.isEmpty() -> return
            positions.size == 1 -> map.animateTo(positions.first(), map.focusZoom)
            else -> {
                val bounds = LatLngBounds.Builder()
                positions.forEach { bounds.include(it) }
                map.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), map.edgePaddingPx))
            }
        }
    }
}
