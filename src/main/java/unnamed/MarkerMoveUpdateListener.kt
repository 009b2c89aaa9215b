package unnamed

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Moves a watch marker, its accuracy circle and (when selected) its info window along one animation
 * frame towards the new fix, growing or shrinking the circle to the new accuracy.
 */
class MarkerMoveUpdateListener(
    private val renderer: MarkerIconRenderer,
    private val start: LatLng,
    private val snapshot: WatchSnapshot,
    private val circle: Circle?,
    private val startRadius: Double?,
    private val targetRadius: Double?,
    private val controller: WearerMapController,
    private val markerId: String
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction.toDouble()
        val position = SphericalUtil.interpolate(start, snapshot.position, fraction)
        renderer.marker?.position = position
        circle?.center = position
        if (circle != null && startRadius != null && targetRadius != null) {
            circle.radius = startRadius + (targetRadius - startRadius) * fraction
        }
        if (controller.selectionState.isSelected(markerId)) {
            controller.listener?.moveTo(position)
        }
    }
}
