package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.watchsettings.model.WatchSettings
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A child's watch. Its id on the watch side is deviceId (the IMEI).
 */
@ParseClassName("Wearer")
class Wearer : ParseObject() {

    var deviceId by ParseDelegate<String?>(null)
    var firstName by ParseDelegate<String?>(null)
    var lastName by ParseDelegate<String?>(null)
    var birthday by ParseDelegate<Date?>(null)
    var phone by ParseDelegate<String?>(null)
    var image by ParseDelegate<ParseFile?>(null)
    var settings by ParseDelegate<WatchSettings>(null)
    var userInCharge by ParseDelegate<ParseUser?>(null)
    var lastKnownLocation by ParseDelegate<ParseGeoPoint?>(null)
    var lastLocationTime by ParseDelegate<Date?>(null)
    var mobileNetworkOperator by ParseDelegate<MobileNetworkOperator?>(null)

    var weight: Int?
        get() = if (has("weight")) getInt("weight") else null
        set(value) = if (value != null) put("weight", value) else remove("weight")

    var height: Int?
        get() = if (has("height")) getInt("height") else null
        set(value) = if (value != null) put("height", value) else remove("height")

    /** Location accuracy in metres; 0 when not reported. */
    val accuracy: Int get() = getInt("accuracy")

    val batteryPercentage: Int get() = getInt("batteryPercentage")

    val showBatteryWarning: Boolean get() = getBoolean("showBatteryWarning")

    val profileModified: Boolean get() = getBoolean("profileModified")

    /** The stored model code, see WatchModel. */
    val modelInt: Int get() = getInt("model")

    val model: WatchModel get() = WatchModel.fromInt(modelInt)

    /**
     * Connected while the last TKQ report from the watch is at most 20 minutes old.
     */
    val isConnected: Boolean
        get() {
            val last = getDate("lastTKQ") ?: return false
            return System.currentTimeMillis() - last.time <= TimeUnit.MINUTES.toMillis(20)
        }

    /** First and last name, separated by a space when both are set. */
    fun name(): String = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    fun imei(): String? = deviceId

    fun modelName(): String = model.modelName

    fun shortModelName(): String? = model.modelName

    fun isSpace3OrNewer(): Boolean = modelInt >= Space3.modelInt

    fun isSpace4OrNewer(): Boolean = modelInt >= Space4.modelInt

    fun hasVideocall(): Boolean = getBoolean("videocall")

    /** Whether the watch takes chat messages longer than 46 characters. */
    fun hasUnlimitedMessageLength(): Boolean = getBoolean("unlimitedMessageLength")

    fun hasSuccessfulFirstInteraction(): Boolean = getBoolean("successfulFirstInteraction")

    fun toDebugString(): String = "Wearer(objectId=$objectId, deviceId=$deviceId, model=$modelInt)"
}
