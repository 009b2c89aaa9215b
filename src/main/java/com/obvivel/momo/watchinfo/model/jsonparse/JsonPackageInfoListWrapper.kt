/*
 * Wraps a list of JsonPackageInfo entries in one data property.
 */
package com.obvivel.momo.watchinfo.model.jsonparse

data class JsonPackageInfoListWrapper(
        val data: List<JsonPackageInfo>
)
