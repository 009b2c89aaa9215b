package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.obvivel.momo.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The landing and e-mail login screens: the e-mail and password typed, the login mode, and the
 * outcome of a Google sign-in, published in [loginResults] for the landing screen: the login error,
 * or where the signed-in account goes next.
 */
class LoginViewModel(private val accountUtils: ParseAccountUtils, private val initializer: InitializerBuilder) : ViewModel() {
    val email = MutableLiveData("")
    val password = MutableLiveData("")

    /** Whether the account must be complete (birthday included) before the login ends. */
    var fullLoginMode = false

    val navigationEvents = MutableSharedFlow<NavDirections>()

    val loginResults = MutableSharedFlow<LoginResult>(extraBufferCapacity = 1)

    /** A failed or refused Google sign-in shows the login error; any other outcome is passed on. */
    fun googleLogin(result: LoginResult) {
        when (result) {
            is LoginFailure -> loginResults.tryEmit(LoginErrorResult(R.string.login_error_message))
            is LoginSuccess -> loginResults.tryEmit(initializer.checkUserStatus(result.user, fullLoginMode))
            LoginStatus -> Unit
            else -> loginResults.tryEmit(result)
        }
    }
}
