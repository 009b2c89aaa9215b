package unnamed

import com.parse.ParseUser
import com.obvivel.momo.models.Wearer

/** Builds the watch items for the user and merges them with the connections, sorted. */
class ContactMergeFunction(
    private val viewModel: WatchListViewModel,
    private val user: ParseUser
) {
    suspend operator fun invoke(
        wearers: List<Wearer>,
        connections: List<Connection>
    ): List<WatchListItem> {
        val contacts = viewModel.buildWatchItems(user, wearers)
        // sortedWith returns a new stable-sorted list, so items the comparator ranks equal keep
        // contacts before connections.
        return (contacts + connections).sortedWith(ConnectionComparator())
    }
}
