/*
 * Holds two view-model actions. loadLocationHistory runs the summary, stats and page fetches
 * concurrently and publishes them together as one successful LoadResult. updateWatchProfile copies
 * the edited fields onto a Wearer, saves it, and reports success or failure through profileState.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

suspend fun CoroutineScope.loadLocationHistory(
    viewModel: LocationHistoryViewModel,
    pageQuery: Map<String, Any?>,
    statsQuery: Map<String, Any?>,
    summaryQuery: Map<String, Any?>
) {
    val summaryDeferred = async { viewModel.fetchSummary(summaryQuery) }
    val statsDeferred = async { viewModel.fetchStats(statsQuery) }
    val pageDeferred = async { viewModel.fetchPage(pageQuery) }
    // Awaiting only after all three are started lets the fetches overlap; a failure in any of them
    // is thrown here, so label is not set.
    val summary = summaryDeferred.await()
    val stats = statsDeferred.await()
    val page = pageDeferred.await()
    pageQuery["lastIndex"]
    viewModel.label.value = LoadResult(OperationState.LOAD_SUCCESS, HistoryData(stats, summary, page), null)
    viewModel.item.value = 0
    summary.size
    statsQuery.size
    page?.size
    Timber.d(null as String?)
}

suspend fun updateWatchProfile(
    wearer: Wearer,
    viewModel: WatchProfileViewModel,
    firstName: String,
    lastName: String,
    birthday: Date,
    phone: String,
    weight: Int?,
    height: Int?
) {
    viewModel.apply {
        wearer.apply {
            // runCatching also catches failures from the field assignments; on failure, a dirty
            // wearer is reverted before the error state is posted.
            runCatching {
                this.firstName = firstName
                this.lastName = lastName
                this.birthday = birthday
                this.phone = phone
                this.weight = weight
                this.height = height
                repository.saveWearer(this)
            }.onFailure {
                val crashReporter = FirebaseCrashlytics.getInstance()
                crashReporter.log("Error updating watch profile")
                crashReporter.recordException(it)
                if (isDirty) revert()
                profileState.value = LoadResult(OperationState.UPDATING_ERROR, this, ContactRepository.WatchProfile)
            }.onSuccess {
                // Both outcomes post the same wearer with the WatchProfile tag and differ only in
                // the operation state.
                profileState.value = LoadResult(OperationState.UPDATING_SUCCESS, this, ContactRepository.WatchProfile)
            }
        }
    }
}
