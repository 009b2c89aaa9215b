/*
 * Fetches one device's WatchStatus from Parse, logging the lookup to Crashlytics beforehand.
 */
package com.obvivel.momo.watchinfo.model.database

import com.parse.ParseQuery
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** A repository for all [WatchStatus] request to the database
 */
class WatchStatusRepository {
    fun getWatchStatus(deviceId: String): WatchStatus {
        FirebaseCrashlytics.getInstance().log("Querying watch status by deviceId")
        val query = ParseQuery.getQuery(WatchStatus::class.java)
        query.whereEqualTo("deviceId", deviceId)
        // Blocks until a result returns, and throws ParseException when no row matches.
        return query.first as WatchStatus
    }
}
