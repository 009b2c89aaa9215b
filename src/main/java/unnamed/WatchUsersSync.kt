/*
 * Builds coroutine blocks for the watch users view model. One fetches the users behind every watch
 * user's permission and collects them. The others reload the lists, or sync or refresh the current
 * user.
 */
package unnamed

import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the users behind the permissions of all watch users and collects them.
 */
fun WatchUsersViewModel.fetchUserPermissionsBlock(): suspend CoroutineScope.() -> Unit = {
    val viewModel = this@fetchUserPermissionsBlock
    val permissions = viewModel.watchUsers.map {
        it.userPermission
    }
    TransformedFlow(2, viewModel.contactRepository.getUsersForWatch(permissions), WatchUserLoadHandler(viewModel, null, 1))
        .collect(WatchUserCollector(viewModel, 1))
}

fun WatchUsersViewModel.reloadBlock(): suspend CoroutineScope.() -> Unit = {
    loadWatchUsers()
    loadPermissions()
}

/**
 * Requires currentUser to hold a ParseUser; a null or other value throws before syncUser runs.
 */
fun WatchUsersViewModel.syncCurrentUserBlock(): suspend CoroutineScope.() -> Unit = {
    val currentUser = currentUser.value!! as ParseUser
    syncUser(currentUser)
}

fun WatchUsersViewModel.refreshCurrentUserBlock(): suspend CoroutineScope.() -> Unit = {
    val currentUser = currentUser.value!! as ParseUser
    refreshUser(currentUser)
}
