/*
 * Parse-backed record of feedback on a video call, linking a ParseUser and a Wearer watch with
 * caller, room, duration, the sucess flag and uuid through ParseDelegate.
 */
package com.obvivel.momo.videocall.model

import com.obvivel.momo.models.ParseDelegate
import com.obvivel.momo.models.Wearer
import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser

@ParseClassName("VideocallFeedback")
class VideocallFeedback : ParseObject() {
    var user: ParseUser by ParseDelegate()
    var caller: String by ParseDelegate()
    var feedback: Number by ParseDelegate()
    var room: String by ParseDelegate()
    var duration: Int by ParseDelegate()
    var watch: Wearer by ParseDelegate()
    var sucess: Boolean by ParseDelegate()
    var uuid: String by ParseDelegate()
}
