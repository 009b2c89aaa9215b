package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.obvivel.momo.R
import com.parse.ParseException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** Messages for the e-mail login form (LoginFragmentObserverCoroutine shows them). */
    val loginResult = MutableSharedFlow<LoginFormMessage>(extraBufferCapacity = 1)

    /** Whether the e-mail login form's buttons take clicks. */
    val buttonsEnabled = MutableStateFlow(true)

    /** The message that tells the user why a log-in failed. */
    fun errorMessageFor(error: ParseException): Int = accountUtils.accountErrorMessage(error)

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

/** A message of the e-mail login form: [loadResult] is its kind and its string resource. */
class LoginFormMessage(@JvmField val loadResult: Pair<Int, Int>)
