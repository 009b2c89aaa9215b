package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The forgot-password form: the e-mail typed, the server's error message, and the result of a sent
 * recovery.
 */
class PasswordRecoveryViewModel : ViewModel() {
    val email = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>()
    val recoveryResult = MutableLiveData<Boolean>()
}
