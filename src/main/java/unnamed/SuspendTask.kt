/*
 * Creates a chat group and its member records on the Parse backend from a coroutine. The public
 * constructor stores the inputs under operation index 0. run() casts the stored fields back to
 * their types and passes them to createGroup. That method saves the optional avatar, then the
 * group, then one GroupMember for each requested member, looking the member up as a Wearer or as a
 * ParseUser. A member that fails is reported and skipped, any other failure returns null, and
 * cancellation is always rethrown.
 */
package unnamed


import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseFile
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendSave
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.GroupMember
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.reminders.model.Reminder
import com.obvivel.momo.watchsettings.model.WatchSettings

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/** Runs one of several suspend operations, selected by [_index], on the captured values. */
internal class SuspendTask private constructor(
    private val _index: Int,
    private val _field0: Any? = null,
    private val _field1: Any? = null,
    private val _field2: Any? = null,
    private val _field3: Any? = null,
    private val _field4: Any? = null,
    private val _field5: Any? = null,
    private val _field6: Any? = null,
    private val _field7: Any? = null
) {
    /**
     * Parameters map in order onto _field0 to _field4, the same order in which run() casts them
     * back.
     */
    constructor(
        members: List<Pair<String, Boolean>>,
        name: String,
        description: String?,
        owner: ParseUser,
        avatarImage: ByteArray?
    ) : this(0, members, name, description, owner, avatarImage)

    /**
     * The casts are unchecked, so a field of the wrong type fails only here with
     * ClassCastException; any index other than 0 throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (_index) {
        0 -> createGroup(
            _field0 as List<Pair<String, Boolean>>,
            _field1 as String,
            _field2 as String?,
            _field3 as ParseUser,
            _field4 as ByteArray?
        )
        else -> throw IllegalArgumentException("No operation for index $_index")
    }

    /**
     * Returns the saved group even when some members fail, or null if the avatar save, the group
     * save or anything else outside the member loop throws.
     */
    private suspend fun createGroup(
        members: List<Pair<String, Boolean>>,
        name: String,
        description: String?,
        owner: ParseUser,
        avatarImage: ByteArray?
    ): ChatGroup? {
        try {
            val group: ChatGroup = ChatGroup()
            group.setName(name)
            group.setGroupDescription(description)
            group.setOwner(owner)

            // A null image leaves the group without an avatar; otherwise the file is saved before
            // it is attached and before the group itself is saved.
            if (avatarImage != null) {
                val avatarFile = ParseFile("group_avatar.jpg", avatarImage)
                avatarFile.save()
                group.setAvatar(avatarFile)
            }

            // 1) Guardamos el grupo
            group.suspendSave()
            group.getObjectId()
            Timber.d(null as String?)

            // Each pair is (userId, isWearer): a true flag makes the id a Wearer lookup, and false
            // makes it a ParseUser lookup.
            for (member in members) {
                val (userId, isWearer) = member
                // Errors are caught for each member, so one bad id does not stop the rest; the
                // group stays saved even if every member fails.
                try {
                    val groupMember = GroupMember()
                    groupMember.setGroup(group)
                    groupMember.setWearer(isWearer)
                    groupMember.setStatus("active")
                    // For example, if the owner's own id appears in members, that record gets the
                    // admin role and every other record gets member.
                    groupMember.setRole(if (userId == owner.getObjectId()) "admin" else "member")
                    groupMember.setJoinedAt(Date())

                    if (isWearer) {
                        val q = ParseQuery.getQuery(Wearer::class.java)
                        val woerData = q.get(userId) as Wearer
                        groupMember.setWearer(woerData)
                        groupMember.setName(woerData.name())

                    } else {
                        val q = ParseQuery.getQuery(ParseUser::class.java)
                        val userData = q.get(userId) as ParseUser
                        groupMember.setUser(userData)
                        groupMember.setName(userData.getString("firstName") + " " + userData.getString("lastName"))

                    }

                    groupMember.suspendSave()

                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation stop the whole loop instead of being logged as
                    // a failed member.
                    throw e
                } catch (e: java.lang.Exception) {
                    Timber.e(null as String?)
                    val crashReporter = FirebaseCrashlytics.getInstance()
                    crashReporter.log("GroupNetworkDataSource: Error creating member")
                    crashReporter.recordException(e)
                }
            }

            return group

        } catch (e: CancellationException) {
            // Cancellation leaves the method as an exception and never becomes a null result.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "GroupNetworkDataSource: Error in createGroup")
            return null
        }
    }



}
