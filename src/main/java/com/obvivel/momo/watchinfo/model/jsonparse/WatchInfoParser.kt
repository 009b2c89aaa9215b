package com.obvivel.momo.watchinfo.model.jsonparse

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.util.Date

/** Reads the watch's package list (WatchStatus.packagesInfo); update times are epoch milliseconds. */
class WatchInfoParser {

    fun parsePackagesInfo(json: String): List<JsonPackageInfo> {
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonDeserializer { element, _, _ -> Date(element.asLong) })
            .create()
        return gson.fromJson(json, JsonPackageInfoListWrapper::class.java).data
    }
}
