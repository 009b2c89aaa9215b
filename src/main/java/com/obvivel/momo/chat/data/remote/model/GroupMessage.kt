/*
 * A Parse object of server class GroupMessage for one message in a group, from a user or a wearer.
 * It may point through replyTo to the GroupMessage it answers.
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import java.util.Date

@ParseClassName("GroupMessage")
class GroupMessage : MessageBase() {
    var group: ChatGroup? by ParseDelegate()
    var user: ParseUser? by ParseDelegate()
    var wearer: Wearer? by ParseDelegate()
    var type: String by ParseDelegate()
    var video: ParseFile? by ParseDelegate()
    var replyTo: GroupMessage? by ParseDelegate()
    var editedAt: Date? by ParseDelegate()
    var ulid: String? by ParseDelegate()
    var status: String? by ParseDelegate()

    /**
     * These three are plain fields, not ParseDelegate properties, so they are never saved to or
     * loaded from the server and start null on every object.
     */
    @Transient var videoURL: String? = null
    @Transient var imageData: ByteArray? = null
    @Transient var audioURL: String? = null

    override fun toString(): String =
        "GroupMessage [objectId=$objectId, group=$group, type=$type, ulid=$ulid]"



}
