package unnamed

/**
 * Places the marker info window again once its container (kind 0) or the window itself (kind 1)
 * has been laid out.
 */
class InfoWindowUpdateRunnable(private val window: MarkerInfoWindow, private val kind: Int) : Runnable {
    override fun run() {
        window.updatePosition()
    }
}
