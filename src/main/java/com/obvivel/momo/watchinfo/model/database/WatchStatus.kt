/*
 * Exposes a Parse WatchStatus object as read-only nullable properties, looked up by device ID.
 */
package com.obvivel.momo.watchinfo.model.database

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("WatchStatus")
class WatchStatus : ParseObject() {
    /**
     * WatchStatusRepository matches on this field.
     */
    val deviceId: String? by ParseDelegate(null)
    val buildInfo: String? by ParseDelegate(null)
    val packagesInfo: String? by ParseDelegate(null)
    val info: String? by ParseDelegate(null)
}
