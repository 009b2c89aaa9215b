package com.obvivel.momo.steps.model.remote

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import java.util.Date

/** A day of steps of an older watch, kept per wearer and dated by the day. */
@ParseClassName("Pedometer")
class Pedometer : ParseObject() {
    var wearer: Wearer by ParseDelegate(null)
    var date: Date? by ParseDelegate(null)
    var steps: Int by ParseDelegate(null)
    var finalSteps: Int by ParseDelegate(null)
    var stepZero: Int by ParseDelegate(null)
}
