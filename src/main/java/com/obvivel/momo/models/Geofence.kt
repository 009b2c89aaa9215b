/*
 * Parse-backed geofence whose center, name and enabled fields go through ParseDelegate, while
 * radius converts between stored kilometres and whole metres.
 */
package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import kotlin.math.roundToInt

@ParseClassName("Geofence")
class Geofence: ParseObject() {

    var center: ParseGeoPoint by ParseDelegate()
    var name: String by ParseDelegate()
    var enabled: Boolean by ParseDelegate()

    val isNew: Boolean get() = (objectId == null)

    /**
     * Stored as a double in radiusInKm, so reading 0.2504 gives 250.4 rounded to 250 metres, and
     * setting 250 stores 0.25.
     */
    var radius: Int
        get() = (getDouble("radiusInKm") * 1_000).roundToInt()
        set(value) {
            put("radiusInKm", (value.toDouble() / 1_000))
        }
}
