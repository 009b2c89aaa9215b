/*
 * A Parse object of server class ChatGroup describing one chat group, whose properties read and
 * write same-named fields through ParseDelegate; toString shows the id, name and owner.
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("ChatGroup")
class ChatGroup : ParseObject() {
    var name: String by ParseDelegate()
    var avatar: ParseFile? by ParseDelegate()
    var groupDescription: String? by ParseDelegate()
    var owner: ParseUser by ParseDelegate()
    var settings: ParseObject? by ParseDelegate()

    override fun toString(): String =
        "ChatGroup [objectId=$objectId, name=$name, owner=$owner]"

}
