package unnamed

import com.parse.ParseException
import com.parse.ParseUser
import com.obvivel.momo.R

class AccountFormSubmitter(
    private val owner: MissingDataViewModel,
    private val user: ParseUser,
) {
    suspend fun submitSignUp() {
        // The form flag is set before the save and cleared after both success and caught failures.
        owner.formEvents.send("form" toParam true)
        try {
            ParseAccountUtils.saveUser(user)

            owner.toastEvents.send(SignUpSuccess)
        } catch (e: ParseException) {
            FlacSyncService.syncLogs()
            val errorMessage = ParseAccountUtils.accountErrorMessage(e)
            owner.toastEvents.send(ToastMessage(errorMessage))
        } catch (e: Exception) {
            FlacSyncService.syncLogs()
            owner.toastEvents.send(ToastMessage(R.string.toast_error_creating_account))
        }
        owner.formEvents.send("form" toParam false)
    }

    suspend fun deleteImage() {
        owner.formEvents.send("DeleteImage" toParam true)
        try {
            user.remove("image")
            ParseAccountUtils.saveUser(user)
            // Image state is cleared only after the save succeeds; on failure it keeps its old
            // value.
            owner.imageState.postValue(null)
        } catch (e: Exception) {
            FlacSyncService.syncLogs()
            owner.toastEvents.send(ToastMessage(R.string.toast_error_deleting_photo))
        }
        owner.formEvents.send("DeleteImage" toParam false)
    }
}
