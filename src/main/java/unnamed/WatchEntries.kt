package unnamed

object WatchEntries {

    /** Position of the entry whose watch has this objectId, or -1. */
    @JvmStatic
    fun indexOfWatch(objectId: String?, entries: List<WatchEntry>): Int =
        entries.indexOfFirst { it.watchUser.watch?.objectId == objectId }

    @JvmStatic
    fun isMappable(entry: WatchEntry): Boolean {
        val watch = entry.watchUser.watch ?: return false
        return WearerMapController.canShowLocation(entry, watch)
    }
}
