/*
 * Holds nullable status and message LiveData, with the constructor's repository and utilities kept
 * private.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountViewModel(
    private val sessionStore: CountryRepository,
    private val accountUtils: ParseAccountUtils,
) : ViewModel() {
    val status = MutableLiveData<Any?>()
    val message = MutableLiveData<Any?>()
    /**
     * Same instance as message, so both names share one value and one set of observers.
     */
    val messages: MutableLiveData<Any?> = message
}
