/*
 * Writes the typed number onto the wearer and saves it with Parse's suspending save. It then
 * refreshes the main screen's selection from the already loaded list before reporting success. Any
 * exception on the way is logged, sent to Crashlytics and reported as ERROR instead.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.Wearer
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Saves the phone number typed for a watch; saveState tells the main screen how it went and
 * selectedWatch which watch it was.
 */
class SaveWatchNumberCoroutine(
    private val viewModel: FlowValue,
    private val wearer: Wearer,
    private val phoneNumber: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            wearer.phone = phoneNumber
            wearer.suspendSave()
            // Matches by watch objectId and takes the first hit. With no loaded data or no match
            // nothing is posted, yet SUCCESS still follows.
            viewModel.loadState.value?.data?.firstOrNull { it.watchUser.watch?.objectId == wearer.objectId }?.let {
                viewModel.selectedWatch.postValue(it)
                viewModel.entriesState.postValue(it)
            }
            viewModel.saveState.postValue(LoadState.SUCCESS)
        } catch (e: Exception) {
            Timber.e(e, "MainViewModel: Error saving number for wearer ${wearer.objectId}")
            FirebaseCrashlytics.getInstance().recordException(e)
            viewModel.saveState.postValue(LoadState.ERROR)
        }
    }
}
