package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser

@ParseClassName("VideocallFeedback")
class VideocallFeedback : ParseObject() {
    /**
     * Each property maps by its own name to a field of the Parse class VideocallFeedback.
     */
    var user: ParseUser by ParseDelegate()
    var caller: String by ParseDelegate()
    var feedback: Number by ParseDelegate()
    var room: String by ParseDelegate()
    var duration: Int by ParseDelegate()
}
