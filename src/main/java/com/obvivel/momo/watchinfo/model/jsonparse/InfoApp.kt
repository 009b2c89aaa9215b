/*
 * Describes one installed app: package, update time, version name and code, system flag.
 */
package com.obvivel.momo.watchinfo.model.jsonparse

data class InfoApp(val packageName: String,
                   val lastUpdateTime: Long,
                   val versionName: String,
                   val versionCode: Int,
                   val isSystemApp: Boolean)
