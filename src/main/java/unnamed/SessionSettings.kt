package unnamed

import com.obvivel.momo.models.WatchUser
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind

/** The watches of the user and the people that the user can add to a group chat. */
class SessionSettings {
    /** The active relations of [user] to watches, with their watches. */
    suspend fun fetchWatchUsers(user: ParseUser): List<WatchUser> =
        ParseQuery.getQuery(WatchUser::class.java)
            .whereEqualTo("user", user)
            .whereEqualTo("active", true)
            .include("watch")
            .suspendFind()

    /**
     * The watches of [user] that have group chats, and the other parents of those watches. Group
     * chats need a Space 4 watch or newer.
     */
    suspend fun fetchCandidates(user: ParseUser): Pair<MemberAvailability, List<TargetDescriptor>> {
        val wearers = fetchWatchUsers(user).mapNotNull { it.watch }.filter { it.isSpace4OrNewer() }
        if (wearers.isEmpty()) return MemberAvailability.NO_COMPATIBLE_WATCHES to emptyList()
        val candidates = wearers.map {
            TargetDescriptor(it.objectId, it.name(), it.image?.url, true, it.modelName(), false)
        }.toMutableList()
        val parents = ParseQuery.getQuery(WatchUser::class.java)
            .whereContainedIn("watch", wearers)
            .whereEqualTo("active", true)
            .include("user")
            .suspendFind()
            .mapNotNull { it.user }
            .filter { it.objectId != user.objectId }
            .distinctBy { it.objectId }
        parents.mapTo(candidates) {
            TargetDescriptor(it.objectId, ChatGroupRepository.userName(it), it.getParseFile("image")?.url, false, null, false)
        }
        return MemberAvailability.AVAILABLE to candidates
    }

    /** [fetchCandidates] without those already in [group]. */
    suspend fun fetchCandidates(user: ParseUser, members: List<GroupMember>): Pair<MemberAvailability, List<TargetDescriptor>> {
        val (availability, candidates) = fetchCandidates(user)
        val memberIds = members.map { it.memberId }.toSet()
        val left = candidates.filter { it.id !in memberIds }
        return (if (availability == MemberAvailability.AVAILABLE && left.isEmpty()) MemberAvailability.NO_AVAILABLE_MEMBERS else availability) to left
    }
}
