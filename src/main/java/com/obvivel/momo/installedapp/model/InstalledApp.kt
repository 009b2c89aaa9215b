/*
 * Parse object mapped to the "InstalledApp" class, describing one app on a device. Each property
 * is delegated to ParseDelegate.
 */
package com.obvivel.momo.installedapp.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

@ParseClassName("InstalledApp")
class InstalledApp : ParseObject() {
    var versionName: String by ParseDelegate(null)
    var versionCode: Int by ParseDelegate(null)
    var allowed: Boolean by ParseDelegate(null)
    var installed: Boolean by ParseDelegate(null)
    /**
     * Nullable, unlike the other numeric field, so the object can carry no daily limit.
     */
    var dailyMinutesLimit: Int? by ParseDelegate(null)
    var appName: String by ParseDelegate(null)
    var packageName: String by ParseDelegate(null)
    var deviceId: String by ParseDelegate(null)
    var watch: Wearer by ParseDelegate(null)
}
