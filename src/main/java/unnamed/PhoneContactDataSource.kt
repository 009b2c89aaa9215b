package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseObject
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository.ConnectionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PhoneContactDataSource(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val remoteSource: ContactSaver,
    val localSource: BulletRowBinding,
    val contactRepository: ContactRepository,
) : ViewModel() {

    var wearer: Wearer? = null
    val loadingState = MutableLiveData<Any?>()
    val resultState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()

    companion object {
        // Renumbers contacts to match list order and saves only those whose position changed.
        fun updateContactPositions(
            contactLocal: PhoneContactDataSource,
            contactList: List<PhoneContact>,
        ) {
            // Example: positions [0, 2, 2] become [0, 1, 2]; only the second contact is saved.
            val updatedPositions = mutableListOf<PhoneContact>()
            (0 until contactList.size).forEach { index ->
                if (contactList[index].position != index) {
                    contactList[index].position = index
                    updatedPositions += contactList[index]
                }
            }
            val result = runCatching {
                ParseObject.saveAll(updatedPositions)
            }
            // On failure every changed contact is reverted, so local positions match the server
            // again, and then an exception is thrown.
            result.onFailure {
                val filterDetails = FirebaseCrashlytics.getInstance()
                filterDetails.log("Error updateContactList")
                filterDetails.recordException(it)
                updatedPositions.forEach { contact ->
                    contact.revert()
                }
                ContactSaver.handleError(it)
                throw NullPointerException()
            }
        }

        fun reportError(
            exception: Throwable,
            state: MutableLiveData<Any?>,
            errorType: OperationState,
            details: String,
            contacts: Any? = null,
            contactErrorType: ContactErrorType? = null,
        ) {
            Timber.e(null as String?)
            val filterDetails = FirebaseCrashlytics.getInstance()
            filterDetails.log(details)
            filterDetails.recordException(exception)
            // Only connection errors keep the caller's error type and label; any other exception
            // reports UNKNOWN_ERROR with no label.
            if (exception is ConnectionException) {
                state.postValue(
                    LoadResult(
                        errorType = errorType,
                        contactList = contacts,
                        labelError = contactErrorType
                    )
                )
            } else {
                state.postValue(
                    LoadResult(
                        errorType = OperationState.UNKNOWN_ERROR,
                        contactList = contacts,
                        labelError = null
                    )
                )
            }
        }
    }
}
