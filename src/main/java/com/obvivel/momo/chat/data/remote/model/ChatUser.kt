/*
 * A Parse object of server class ChatUser holding one user-to-watch chat message.
 * ChatNetworkDataSource sets sender "app", status "sent" and a random UUID identifier before
 * saving it.
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("ChatUser")
class ChatUser : MessageBase() {
    var sender: String by ParseDelegate()
    var user: ParseUser by ParseDelegate()
    var type: String by ParseDelegate()
    var video: ParseFile? by ParseDelegate()
    var isolatedAudio: ParseFile? by ParseDelegate()
    var status: String? by ParseDelegate()
    var identifier: String by ParseDelegate()

    override fun toString(): String =
        "Chat [user=$user, watch=$watch, type=$type]"

}
