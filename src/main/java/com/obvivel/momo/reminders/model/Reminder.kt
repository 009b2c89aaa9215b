package com.obvivel.momo.reminders.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

/**
 * An alert (one time) or a task (a time range) that the watch shows on the checked week days.
 * Times are 24-hour "HH:mm" text; days holds seven 0/1 flags, Monday first.
 */
@ParseClassName("Reminder")
class Reminder : ParseObject() {
    var watch: Wearer by ParseDelegate(null)
    var type: String by ParseDelegate(null)
    var name: String by ParseDelegate(null)
    var emoji: String by ParseDelegate(null)
    var from: String? by ParseDelegate(null)
    var to: String? by ParseDelegate(null)
    var days: List<Int> by ParseDelegate(null)
    var postpone: Int? by ParseDelegate(null)
    var isActive: Boolean
        get() = getBoolean("active")
        set(value) = put("active", value)

    val hasApplication: Boolean get() = has("application")

    /** The watch app the reminder opens, fetched on reading (a network call). */
    val application: ParseObject? get() = getParseObject("application")?.fetch()

    fun toDebugString(): String = "Reminder(objectId=$objectId, type=$type, from=$from, to=$to)"

    companion object {
        const val TYPE_ALERT = "alert"
        const val TYPE_TASK = "task"
        const val POSTPONE_10 = 10
    }
}
