/*
 * Holds one package's name, version fields and last update time as a Date.
 */
package com.obvivel.momo.watchinfo.model.jsonparse

import java.util.Date

data class JsonPackageInfo(
        val packageName: String,
        val lastUpdateTime: Date,
        val versionCode: Int,
        val versionName: String
)
