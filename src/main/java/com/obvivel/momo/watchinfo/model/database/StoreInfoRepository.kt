package com.obvivel.momo.watchinfo.model.database

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseQuery
import com.obvivel.momo.watchinfo.model.jsonparse.JsonPackageInfo

/** A repository for the [StoreInfo] of the watch's apps. */
class StoreInfoRepository {

    /** The store entries of the given apps in either locale. Blocks the calling thread. */
    fun findAppsInfoInStore(apps: List<JsonPackageInfo>, locale: String?, fallbackLocale: String): List<StoreInfo> {
        FirebaseCrashlytics.getInstance().log("Querying store info of the watch apps")
        val query = ParseQuery.getQuery(StoreInfo::class.java)
        query.whereContainedIn("packageName", apps.map { it.packageName })
        query.whereContainedIn("locale", listOfNotNull(locale, fallbackLocale))
        return query.find()
    }
}
