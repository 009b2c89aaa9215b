package com.obvivel.momo.myfriends.model

import com.obvivel.momo.models.Wearer
import com.parse.ParseClassName
import com.parse.ParseObject

/**
 * A friendship between two watches. It is a pending request until both sides approve it.
 */
@ParseClassName("WatchWearer")
class WatchWearer : ParseObject() {

    val watch1: Wearer? get() = getParseObject("watch1") as Wearer?

    val watch2: Wearer? get() = getParseObject("watch2") as Wearer?

    var isWatch1Approved: Boolean
        get() = getBoolean("watch1Approved")
        set(value) = put("watch1Approved", value)

    var isWatch2Approved: Boolean
        get() = getBoolean("watch2Approved")
        set(value) = put("watch2Approved", value)
}
