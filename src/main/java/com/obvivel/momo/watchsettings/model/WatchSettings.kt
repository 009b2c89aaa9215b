package com.obvivel.momo.watchsettings.model

import com.parse.ParseClassName
import com.parse.ParseObject

/**
 * The settings of one watch, stored as the Wearer's "settings" object. soundMode: 1 sound and
 * vibrate, 2 sound, 3 vibrate, 4 silence.
 */
@ParseClassName("WatchSettings")
class WatchSettings : ParseObject() {

    var autoAnswer: Boolean
        get() = getBoolean("autoAnswer")
        set(value) = put("autoAnswer", value)

    var batterySaveEnabled: Boolean
        get() = getBoolean("batterySaveEnabled")
        set(value) = put("batterySaveEnabled", value)

    var dialpadEnabled: Boolean
        get() = getBoolean("dialpadEnabled")
        set(value) = put("dialpadEnabled", value)

    var gpsFrequencySeconds: Int
        get() = getInt("gpsFrequencySeconds")
        set(value) = put("gpsFrequencySeconds", value)

    /** The watch's offset from GMT in decimal hours ("5.75"), see TimeZones.resolveId. */
    val timeZone: String?
        get() = getString("timeZone")
}
