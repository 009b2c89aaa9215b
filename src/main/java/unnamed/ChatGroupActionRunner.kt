/*
 * Builds deferred suspend actions that pass a chat group, a ParseUser and two text values to the
 * matching syncManager call: subscribeMember, removeMember or updateMember. Calling a builder does
 * no work. The sync call runs only when the returned lambda is invoked, and its result comes back
 * untyped.
 */
package unnamed

import com.parse.ParseUser
import com.obvivel.momo.chat.data.remote.model.ChatGroup

fun ChatViewModel.subscribeAction(
    group: ChatGroup,
    user: ParseUser,
    firstText: String,
    secondText: String
): suspend () -> Any? = {
    syncManager.subscribeMember(
        group = group,
        user = user,
        firstText = firstText,
        secondText = secondText
    )
}

fun ChatViewModel.removeAction(
    group: ChatGroup,
    user: ParseUser,
    firstText: String,
    secondText: String
): suspend () -> Any? = {
    syncManager.removeMember(
        group = group,
        user = user,
        firstText = firstText,
        secondText = secondText
    )
}

fun ChatViewModel.updateAction(
    group: ChatGroup,
    user: ParseUser,
    firstText: String,
    secondText: String
): suspend () -> Any? = {
    syncManager.updateMember(
        group = group,
        user = user,
        firstText = firstText,
        secondText = secondText
    )
}
