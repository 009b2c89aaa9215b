package unnamed

/**
 * Map task (kind 0) that moves the camera to a watch's marker at the given zoom; a watch without a
 * marker leaves the camera where it is.
 */
class FocusWatchAction(
    private val controller: WearerMapController,
    private val userId: String?,
    private val zoom: Float,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val position = (controller.markersById[userId] as? MarkerIconRenderer)?.position ?: return
        controller.animateTo(position, zoom)
    }
}
