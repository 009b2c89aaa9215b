package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * Last fix shown for a watch on the map: where, when, how accurate, its picture and the "last
 * update" text of its marker.
 */
class WatchSnapshot(
    @JvmField val position: LatLng,
    @JvmField val timeMillis: Long?,
    @JvmField val accuracy: Int?,
    @JvmField val imageUrl: String?,
    @JvmField val lastUpdate: String
)
