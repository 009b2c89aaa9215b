/*
 * Saves a contact for a wearer through the view model's repository and reports the outcome back to
 * the view model. A kind of 0 calls addContact and separates a duplicate contact from other
 * failures. Any other kind calls addPhoneContact, where every failure counts the same. Each
 * outcome first calls trackFirstContactResult and then sets birthdayState to the matching
 * ContactSaveState. runCatching turns thrown errors into a Result, so the outcome is reported
 * instead of thrown.
 */
package unnamed

import android.graphics.Bitmap
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.obvivel.momo.models.Wearer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal class SaveContactAction(
    private val kind: Int,
    private val viewModel: AddWatchViewModel,
    private val wearer: Wearer,
    private val contactName: String,
    private val phoneNumber: String,
    private val avatar: Bitmap?,
    private val notifyUser: Boolean,
) {
    suspend fun run() {
        // Every kind other than 0, negative values included, takes the Space2 path.
        when (kind) {
            0 -> saveContact()
            else -> saveSpace2Contact()
        }
    }

    private suspend fun saveContact() {
        // Exactly one of isFailure and isSuccess holds for this Result, so exactly one of the two
        // blocks below runs.
        val result = runCatching {
            viewModel.repository.addContact(wearer, contactName, phoneNumber, avatar, true, true)
        }

        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            if (exception is ParseException) {
                // A duplicate is recognised only by this exact message text, and any other wording
                // falls through to ERROR_SAVING.
                if (exception.message == "Contact already exists") {
                    Timber.d(null as String?)
                    FirebaseCrashlytics.getInstance().log("Contact already exists")
                    // A duplicate is tracked as "skipped", not "error", although birthdayState
                    // still reports an error state.
                    viewModel.trackFirstContactResult(
                        ContactSaveState.ERROR_CONTACT_DUPLICATED,
                        "skipped",
                        notifyUser
                    )
                    viewModel.birthdayState.value = ContactSaveState.ERROR_CONTACT_DUPLICATED
                } else {
                    Timber.e(
                        exception,
                        "Failed to save contact"
                    )
                    viewModel.trackFirstContactResult(ContactSaveState.ERROR_SAVING, "error", notifyUser)
                    viewModel.birthdayState.value = ContactSaveState.ERROR_SAVING
                }
            } else if (exception != null) {
                Timber.e(
                    exception,
                    "Unknown error while saving contact"
                )
                viewModel.trackFirstContactResult(ContactSaveState.ERROR_SAVING, "error", notifyUser)
                viewModel.birthdayState.value = ContactSaveState.ERROR_SAVING
            }
        }

        if (result.isSuccess) {
            Timber.wtf(null as String?)
            FirebaseCrashlytics.getInstance().log("Successfully added contact")
            viewModel.trackFirstContactResult(
                ContactSaveState.CONTACT_SAVED,
                "success",
                notifyUser
            )
            viewModel.birthdayState.value = ContactSaveState.CONTACT_SAVED

            // This runs outside runCatching and after CONTACT_SAVED is set. A wearer without a
            // deviceId makes the !! throw out of run() even though the save succeeded.
            val deviceId = wearer.getString("deviceId")!!
            // The cloud call runs in the background and its callback body is empty, so neither its
            // result nor its error changes birthdayState.
            ParseCloud.callFunctionInBackground<String>(
                "wContacts",
                mapOf("deviceId" to deviceId), object : FunctionCallback<String> {
                    override fun done(`object`: String?, e: ParseException?) {
                    }
                })
        }
    }

    private suspend fun saveSpace2Contact() {
        val result = runCatching {
            // addPhoneContact takes one boolean flag, where addContact takes two.
            viewModel.repository.addPhoneContact(wearer, contactName, phoneNumber, avatar, true)
        }

        // This path has no duplicate case, so any failure is reported as ERROR_SAVING.
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            if (exception != null) {
                Timber.e(
                    exception,
                    "Failed to save Space2 contact"
                )
            }
            viewModel.trackFirstContactResult(ContactSaveState.ERROR_SAVING, "error", notifyUser)
            viewModel.birthdayState.value = ContactSaveState.ERROR_SAVING
        }


        if (result.isSuccess) {
            Timber.wtf(null as String?)
            FirebaseCrashlytics.getInstance().log("Successfully added Space2 contact")
            viewModel.trackFirstContactResult(
                ContactSaveState.CONTACT_SAVED,
                "success",
                notifyUser
            )
            viewModel.birthdayState.value = ContactSaveState.CONTACT_SAVED
        }
    }
}
