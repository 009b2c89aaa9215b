/*
 * Gives a contact screen its coroutine scope, dispatcher and remote, device and contact sources,
 * plus three LiveData holders. Its static helpers renumber contact positions and persist only the
 * changed ones. They also turn a failure into crash logs and a LoadResult posted on whichever
 * LiveData the caller passes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseObject
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.phonebook.model.phonecontact.DeviceContactReader
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository.ConnectionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PhoneContactDataSource(
    @JvmField
    val scope: CoroutineScope,
    @JvmField
    val dispatcher: CoroutineDispatcher,
    @JvmField val remoteSource: PhoneContactRepository,
    @JvmField val localSource: DeviceContactReader,
    @JvmField
    val contactRepository: ContactRepository,
) : ViewModel() {

    @JvmField
    var wearer: Wearer? = null
    @JvmField val contactsState = MutableLiveData<Any?>()
    @JvmField
    val resultState = MutableLiveData<Any?>()
    @JvmField val deviceContactState = MutableLiveData<Any?>()

    companion object {
        @JvmStatic
        fun updateContactPositions(
            contactLocal: PhoneContactDataSource,
            contactList: List<PhoneContact>,
        ) {
            // Only contacts whose position differs from their index are collected. For example,
            // positions [0,2,1] become [0,1,2] and the last two are saved, while an already
            // ordered list gives an empty batch.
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
            // On failure each changed contact is reverted, which discards the unsaved position
            // edits. The error then goes to handleError, and a NullPointerException is thrown in
            // its place.
            result.onFailure {
                val filterDetails = FirebaseCrashlytics.getInstance()
                filterDetails.log("Error updateContactList")
                filterDetails.recordException(it)
                updatedPositions.forEach { contact ->
                    contact.revert()
                }
                PhoneContactRepository.handleError(it)
                throw NullPointerException()
            }
        }

        @JvmStatic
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
            // Only a ConnectionException keeps the caller's errorType and contactErrorType. Any
            // other throwable is posted as UNKNOWN_ERROR with no error detail, and contacts pass
            // through in both cases.
            if (exception is ConnectionException) {
                // postValue allows calls from any thread, and observers get the value later on the
                // main thread.
                state.postValue(
                    LoadResult(
                        status = errorType,
                        data = contacts,
                        error = contactErrorType
                    )
                )
            } else {
                state.postValue(
                    LoadResult(
                        status = OperationState.UNKNOWN_ERROR,
                        data = contacts,
                        error = null
                    )
                )
            }
        }
    }
}
