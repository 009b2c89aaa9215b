package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.R
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import com.parse.ParseUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The terms-of-service step: once the terms are accepted it creates the account from the register
 * form's data, or completes the account of a user who signed in through another service, and then
 * publishes in [results] where the login goes next.
 */
class TermsViewModel(val accountUtils: ParseAccountUtils, private val initializer: InitializerBuilder) : ViewModel() {
    val termsAccepted = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val dialogState = MutableLiveData(false)

    /** The loading animation shows while the account is being created. */
    val isRegistering: MutableLiveData<Boolean> = loading

    /** Whether the account must be complete (birthday included) before the login ends. */
    var fullLoginMode = false

    val results = MutableSharedFlow<LoginResult>(extraBufferCapacity = 1)

    private var userData: ParcelableRegisterData? = null
    private var parseUser: ParseUser? = null

    fun reset() {
        termsAccepted.value = false
        loading.value = false
        dialogState.value = false
        userData = null
        parseUser = null
    }

    fun setUserData(data: ParcelableRegisterData?) {
        userData = data
    }

    fun setParseUser(user: ParseUser?) {
        parseUser = user
    }

    fun toggleTosAccepted() {
        termsAccepted.value = termsAccepted.value != true
    }

    fun setTosDialog(show: Boolean) {
        dialogState.value = show
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** Without accepted terms nothing is created and the terms error is shown. */
    fun registerUser() {
        if (termsAccepted.value != true) {
            results.tryEmit(LoginErrorResult(R.string.toast_tos_error))
            isRegistering.postValue(false)
            return
        }
        val data = userData
        val user = parseUser
        if (data != null) {
            viewModelScope.launch { registerUser(data, fullLoginMode) }
        } else if (user != null) {
            user.put("acceptedNewTOS", true)
            validateUser(user, true, fullLoginMode)
        }
    }

    /** A complete account ends the login; otherwise the missing-data form asks for the rest. */
    suspend fun completeSignUp(user: ParseUser, fullLoginMode: Boolean) {
        results.emit(initializer.checkUserStatus(user, fullLoginMode))
    }
}
