/*
 * A Parse object of server class GroupMember that ties a ChatGroup to a member. The member has
 * optional wearer and user links, an isWearer flag, a role and a status.
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import java.util.Date

@ParseClassName("GroupMember")
class GroupMember : ParseObject() {
    var name: String by ParseDelegate()
    var wearer: Wearer? by ParseDelegate()
    var user: ParseUser? by ParseDelegate()
    var group: ChatGroup? by ParseDelegate()
    var isWearer: Boolean by ParseDelegate()
    var notification: ParseObject? by ParseDelegate()
    var status: String by ParseDelegate()
    var role: String by ParseDelegate()
    var joinedAt: Date? by ParseDelegate()

    /**
     * Only the exact lower-case role "admin" counts; "Admin" or any other value gives false.
     */
    val isAdmin: Boolean
        get() = role == "admin"

    override fun toString(): String =
        "GroupMember [objectId=$objectId, name=$name, isWearer=$isWearer, role=$role, status=$status]"

}
