/*
 * Reads the watch by objectId, then every WatchUser link to it together with its user and
 * permission, and drops the signed-in user's own link. It splits the remaining links on "active"
 * and posts them to the view model's LiveData, ending with a success or error load state.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the users linked to the watch [objectId], except the signed-in user: the active ones are
 * the users with access, the others (when [withRequests]) the pending requests.
 */
class WatchUserLoader(
    private val viewModel: UserPermissionViewModel,
    private val objectId: String?,
    private val withRequests: Boolean,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A blocking get, which throws if no watch has this id. The throw lands in the catch
            // and posts LOADING_ERROR.
            val wearer = ParseQuery.getQuery(Wearer::class.java).get(objectId)
            // With nobody signed in, me is null. The filter below then removes only links whose
            // user or user objectId is null.
            val me = ParseUser.getCurrentUser()?.objectId
            val users = ParseQuery.getQuery(WatchUser::class.java)
                .whereEqualTo("watch", wearer)
                .include("user")
                .include("userPermission")
                .find()
                .filter { it.user?.objectId != me }
            viewModel.watchUsers.postValue(users.filter { it.getBoolean("active") }.toMutableList())
            // When withRequests is false, pendingRequests keeps whatever value it already had.
            if (withRequests) viewModel.pendingRequests.postValue(users.filter { !it.getBoolean("active") }.toMutableList())
            viewModel.loadState.postValue(WatchLoadState.LOADING_SUCCESS)
        } catch (e: Exception) {
            // Any failure, from either query, is logged, posted as LOADING_ERROR and recorded to
            // Crashlytics, and neither user list is posted.
            Timber.e(e, "Error loading watch users")
            viewModel.loadState.postValue(WatchLoadState.LOADING_ERROR)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
