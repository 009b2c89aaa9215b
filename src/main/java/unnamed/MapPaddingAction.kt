package unnamed

/**
 * Map task that keeps the map's bottom padding clear of the panel or card covering it.
 */
class MapPaddingAction(private val controller: WearerMapController, private val padding: Int) : () -> Unit {
    override fun invoke() {
        controller.googleMap.setPadding(0, 0, 0, padding)
    }
}
