package unnamed

import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.obvivel.momo.models.WatchUser
import kotlinx.coroutines.CoroutineScope

/**
 * The fetch that the watch settings screen starts on every resume: the wearer again, the current
 * user's permissions on it, then the ACL set-up, which posts the wearer and reloads its settings.
 * A wearer that cannot be loaded posts LOAD_ERROR.
 */
class FetchSettingsRunnable(
    private val viewModel: WatchSettingsViewModel4,
    private val wearerId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wearer = wearerId?.let { runCatching { viewModel.aclRepository.getWearer(it) }.getOrNull() }
        if (wearer == null) {
            viewModel.setupState.postValue(LoadResult(OperationState.LOAD_ERROR))
            return
        }
        runCatching {
            ParseQuery.getQuery(WatchUser::class.java)
                .whereEqualTo("user", ParseUser.getCurrentUser())
                .whereEqualTo("watch", wearer)
                .include("userPermission")
                .suspendFind()
                .firstOrNull()?.userPermission
        }.getOrNull()?.let { viewModel.errorState.postValue(it) }
        viewModel.ensureAcl(wearer, 0)
    }
}
