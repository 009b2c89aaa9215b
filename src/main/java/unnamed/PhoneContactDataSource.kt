package unnamed

import com.parse.ParseObject
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository.ConnectionException

class PhoneContactDataSource(
    val scope: cp0,
    val dispatcher: IoDispatcher,
    val remoteSource: ContactSaver,
    val localSource: BulletRowBinding,
    val contactRepository: ContactRepository,
) : fj5() {

    var wearer: Wearer? = null
    val loadingState = qc3<Any?>()
    val resultState = qc3<Any?>()
    val errorState = qc3<Any?>()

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
                val filterDetails = tn1.a()
                filterDetails.b("Error updateContactList")
                filterDetails.c(it)
                updatedPositions.forEach { contact ->
                    contact.revert()
                }
                ContactSaver.handleError(it)
                throw NullPointerException()
            }
        }

        fun reportError(
            exception: Throwable,
            state: qc3<Any?>,
            errorType: OperationState,
            details: String,
            contacts: Any? = null,
            contactErrorType: ContactErrorType? = null,
        ) {
            se0.m()
            val filterDetails = tn1.a()
            filterDetails.b(details)
            filterDetails.c(exception)
            // Only connection errors keep the caller's error type and label; any other exception
            // reports UNKNOWN_ERROR with no label.
            if (exception is ConnectionException) {
                state.j(
                    LoadResult(
                        errorType = errorType,
                        contactList = contacts,
                        labelError = contactErrorType
                    )
                )
            } else {
                state.j(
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
