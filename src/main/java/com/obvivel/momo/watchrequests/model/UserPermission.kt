package com.obvivel.momo.watchrequests.model

import com.parse.ParseClassName
import com.parse.ParseObject

/**
 * What one user may do with a watch: call it, message it, videocall it, edit its settings and see
 * its location. Linked from the user's WatchUser row.
 */
@ParseClassName("UserPermission")
class UserPermission : ParseObject() {

    var call: Boolean
        get() = getBoolean("call")
        set(value) = put("call", value)

    var messages: Boolean
        get() = getBoolean("messages")
        set(value) = put("messages", value)

    var videocall: Boolean
        get() = getBoolean("videocall")
        set(value) = put("videocall", value)

    var edit: Boolean
        get() = getBoolean("edit")
        set(value) = put("edit", value)

    var location: Boolean
        get() = getBoolean("location")
        set(value) = put("location", value)
}
