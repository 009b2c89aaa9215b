/*
 * Saves the given fields for the view model's current wearer. The view model's photoState moves
 * from saving to either success or error, and the outcome is logged to Crashlytics and tracked
 * with the phone and birthday flags.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class KidDetailsSaver(
    private val viewModel: AddWatchViewModel,
    private val fields: LinkedHashMap<String, Any?>,
    private val isNewKid: Boolean,
) {
    suspend fun saveKidDetails() {
        viewModel.photoState.value = ScreenState.KID_DETAILS_SAVING
        // The flags test for the key only, so a key mapped to null still counts as present.
        val hasPhone = fields.containsKey("phone")
        val hasBirthday = fields.containsKey("birthday")
        // Without a wearer the method returns at once and photoState stays at KID_DETAILS_SAVING.
        val wearer: Wearer = viewModel.wearerState.value ?: return
        runCatching { viewModel.dispatcherHolder.save(wearer, fields) }
            .onFailure {
                Timber.v("Failed to save kid details")
                FirebaseCrashlytics.getInstance().log("Failed to save kid details")
                FirebaseCrashlytics.getInstance().recordException(it)
                // The error type is the simple class name of the thrown exception.
                viewModel.trackKidProfileResult("error", isNewKid, hasPhone, hasBirthday, it::class.simpleName)
                viewModel.photoState.value = ScreenState.ERROR_LOADING
            }
            .onSuccess {
                Timber.i("Successfully saved kid details")
                FirebaseCrashlytics.getInstance().log("Successfully saved kid details")
                viewModel.trackKidProfileResult("success", isNewKid, hasPhone, hasBirthday, errorType = null)
                viewModel.photoState.value = ScreenState.KID_DETAILS_SUCCESS
            }
    }
}
