package com.obvivel.momo.geofences.model

import com.parse.ParseClassName
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import kotlin.math.roundToInt

@ParseClassName("Geofence")
class Geofence : ParseObject() {
    var name: String by ParseDelegate()
    var center: ParseGeoPoint by ParseDelegate()
    var address: String by ParseDelegate()
    /**
     * Stored in kilometres. The setter takes metres, for example 500 gives 0.5, and the getter
     * turns 0.5 back into 500.
     */
    var radius: Int
        get() = (getDouble("radiusInKm") * 1000).roundToInt()
        set(value) {
            put("radiusInKm", value / 1000.0)
        }
    var enabled: Boolean by ParseDelegate()
    /**
     * True until the object is first saved and gets an objectId.
     */
    val isNew: Boolean
        get() = objectId == null
}
