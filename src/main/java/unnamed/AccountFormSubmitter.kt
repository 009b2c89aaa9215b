/*
 * Runs one of two account jobs as a suspend function over a coroutine scope, chosen by kind: kind
 * 1 saves the user's form, any other value removes the user's image and saves. Each path sends a
 * true then false pair on the owner's form event channel under its own key, so listeners can show
 * and hide progress. Failures are turned into toast events rather than thrown.
 */
package unnamed

import com.parse.ParseException
import com.parse.ParseUser
import com.obvivel.momo.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Saves the missing-data form (kind 1) or deletes the user's photo (kind 0). */
class AccountFormSubmitter(
    private val owner: MissingDataViewModel,
    private val user: ParseUser,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 1 saves the form; 0 and every other value go to photo deletion.
        if (kind == 1) submitSignUp() else deleteImage()
    }

    suspend fun submitSignUp() {
        owner.formEvents.send("form" to true)
        try {
            owner.accountUtils.saveUser(user)

            owner.toastEvents.send(SignUpSuccess)
        } catch (e: ParseException) {
            Timber.e(null as String?)
            // Parse errors get a message built from the exception; any other exception falls
            // through to a fixed string resource.
            val errorMessage = owner.accountUtils.accountErrorMessage(e)
            owner.toastEvents.send(ToastMessage(errorMessage))
        } catch (e: Exception) {
            Timber.e(null as String?)
            owner.toastEvents.send(ToastMessage(R.string.toast_error_creating_account))
        }
        // Sent after the try/catch, so the flag is reset both on success and after a caught
        // failure.
        owner.formEvents.send("form" to false)
    }

    suspend fun deleteImage() {
        owner.formEvents.send("DeleteImage" to true)
        try {
            user.remove("image")
            owner.accountUtils.saveUser(user)
            // Only a successful deletion clears the owner's error state.
            owner.errorState.postValue(null)
        } catch (e: Exception) {
            Timber.e(null as String?)
            owner.toastEvents.send(ToastMessage(R.string.toast_error_deleting_photo))
        }
        owner.formEvents.send("DeleteImage" to false)
    }
}
