package com.obvivel.momo.interfaces

import com.parse.ParseObject

/**
 * The calendar screen as its list and edit fragments see it: the watch whose events they show, the
 * event being edited, the title and the way back.
 */
interface CalendarEventHost {
    fun setToolbarTitle(stringDate: String?)

    fun getWearer(): ParseObject?

    fun popBackStack()

    fun getEvent(): ParseObject?

    fun onEventSelected(event: ParseObject)
}
