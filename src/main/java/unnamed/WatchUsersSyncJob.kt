/*
 * Uses the view model's current user to load one of two things. Kind 2 loads the user's
 * "geoFences" relation. Any other kind loads the user's WatchUser links, together with their watch
 * and permission. Each outcome is posted as a LoadResult with OperationState LOAD_SUCCESS or
 * LOAD_ERROR, and failures of the watch query are translated into a SessionError.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.geofences.model.Geofence
import com.obvivel.momo.models.WatchUser
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Loads for the main screen the signed-in user's geofences (kind 2) or the watches linked to the
 * user, with their permissions (kind 3).
 */
class WatchUsersSync(
    private val viewModel: FlowValue,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no current user, nothing is posted at all, so both LiveData keep their earlier
        // values.
        val user = viewModel.currentUser.value ?: return
        // Every kind other than 2 takes the watch branch, not just kind 3.
        when (kind) {
            // Unlike the watch branch, this branch posts no LOADING state first and does not
            // record its errors to Crashlytics.
            2 -> try {
                val geofences = user.getRelation<Geofence>("geoFences").query.suspendFind()
                viewModel.geofences.postValue(LoadResult(OperationState.LOAD_SUCCESS, geofences))
            } catch (e: Exception) {
                Timber.e(e, "MainViewModel: Error loading geofences")
                viewModel.geofences.postValue(LoadResult(OperationState.LOAD_ERROR, null, e))
            }
            else -> {
                viewModel.loadState.postValue(LoadResult(OperationState.LOADING))
                try {
                    val watchUsers = ParseQuery.getQuery(WatchUser::class.java)
                        .whereEqualTo("user", user)
                        .include("watch")
                        .include("userPermission")
                        .suspendFind()
                    // The raw list is stored before success is posted, so an observer reacting to
                    // LOAD_SUCCESS can already read it.
                    viewModel.watchUsers = watchUsers
                    // Each link is wrapped in a WatchEntry, one per WatchUser row.
                    viewModel.loadState.postValue(LoadResult(OperationState.LOAD_SUCCESS, watchUsers.map { WatchEntry(it) }))
                } catch (e: Exception) {
                    Timber.e(e, "MainViewModel: Error loading watch users")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // The safe cast leaves the code null for errors that are not ParseException.
                    // For example, an IOException maps to UNKNOWN_ERROR.
                    val error = when ((e as? ParseException)?.code) {
                        ParseException.CONNECTION_FAILED -> SessionError.CONNECTION_ERROR
                        ParseException.INVALID_SESSION_TOKEN -> SessionError.INVALID_SESSION
                        ParseException.TIMEOUT -> SessionError.TIMEOUT
                        else -> SessionError.UNKNOWN_ERROR
                    }
                    viewModel.loadState.postValue(LoadResult(OperationState.LOAD_ERROR, null, error))
                }
            }
        }
    }
}
