/*
 * Exposes a Parse StoreInfo object as read-only properties, each read through a delegate from the
 * field named like the property.
 */
package com.obvivel.momo.watchinfo.model.database

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("StoreInfo")
class StoreInfo : ParseObject() {

    val name: String? by ParseDelegate(null)
    val packageName: String? by ParseDelegate(null)
    val locale: String? by ParseDelegate(null)
    /**
     * Holds only a file reference, so its bytes are fetched separately.
     */
    val image: ParseFile? by ParseDelegate(null)
    val description: String? by ParseDelegate(null)
}
