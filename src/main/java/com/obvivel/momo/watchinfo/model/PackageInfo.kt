/*
 * Immutable value holding a package's name, label, version, update time and nullable image URL.
 */
package com.obvivel.momo.watchinfo.model

import java.util.Date

data class PackageInfo(
        val packageName:String,
        val name:String,
        val lastUpdateTime:Date,
        val versionName:String,
        val imageUrl: String?
)
