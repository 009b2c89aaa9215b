package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * Ends a marker move on the exact fix: marker, circle and info window are set to it and the
 * animator is forgotten, unless a newer one has replaced it.
 */
class MarkerMoveEndListener(
    private val controller: WearerMapController,
    private val markerId: String,
    private val animator: ValueAnimator,
    private val renderer: MarkerIconRenderer,
    private val snapshot: WatchSnapshot
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (controller.animatorsById[markerId] === animator) {
            controller.animatorsById.remove(markerId)
        }
        renderer.marker?.position = snapshot.position
        controller.updateAccuracyCircle(markerId, snapshot.position, snapshot.accuracy)
        if (controller.selectionState.isSelected(markerId)) {
            controller.listener?.updateText(snapshot.lastUpdate)
            controller.listener?.moveTo(snapshot.position)
        }
        controller.restoreSelection()
    }
}
