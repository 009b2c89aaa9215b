/*
 * A Parse object of server class Message that adds received, sent and error flags and a from user
 * to the MessageBase fields; toString shows the watch as "to".
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseClassName
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("Message")
class Message : MessageBase() {
    var received: Boolean by ParseDelegate()
    var error: Boolean by ParseDelegate()
    var sent: Boolean by ParseDelegate()
    var from: ParseUser by ParseDelegate()
    var identifier: String by ParseDelegate()

    override fun toString(): String =
        "Message [objectId=$objectId, from=$from, to=$watch, text=$text]"

}
