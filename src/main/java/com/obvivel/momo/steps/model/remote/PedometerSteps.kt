package com.obvivel.momo.steps.model.remote

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import java.util.Date

/** A day of steps of a Space3 or newer watch, keyed by the day ("yyyy-MM-dd") in the watch's time zone. */
@ParseClassName("PedometerSteps")
class PedometerSteps : ParseObject() {
    var wearer: Wearer by ParseDelegate(null)
    var dateKey: String? by ParseDelegate(null)
    var date: Date? by ParseDelegate(null)
    var steps: Int by ParseDelegate(null)
}
