package unnamed

import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.obvivel.momo.models.Wearer
import com.parse.ParseFile
import com.parse.ParseUser
import java.util.Date

// The chat's Parse models by the setter names that their Java-style callers use (the JVM setters
// of the Kotlin properties).

fun ChatGroup.setName(value: String) {
    name = value
}

fun ChatGroup.setGroupDescription(value: String?) {
    groupDescription = value
}

fun ChatGroup.setOwner(value: ParseUser) {
    owner = value
}

fun ChatGroup.setAvatar(value: ParseFile?) {
    avatar = value
}

fun GroupMember.setGroup(value: ChatGroup?) {
    group = value
}

/** The setter of [GroupMember.isWearer]. */
fun GroupMember.setWearer(value: Boolean) {
    isWearer = value
}

fun GroupMember.setWearer(value: Wearer?) {
    wearer = value
}

fun GroupMember.setUser(value: ParseUser?) {
    user = value
}

fun GroupMember.setName(value: String) {
    name = value
}

fun GroupMember.setStatus(value: String) {
    status = value
}

fun GroupMember.setRole(value: String) {
    role = value
}

fun GroupMember.setJoinedAt(value: Date?) {
    joinedAt = value
}
