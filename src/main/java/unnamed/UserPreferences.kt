package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.obvivel.momo.R
import com.parse.ParseException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The actions of one login screen: e-mail log-in, password recovery and the notes kept for the
 * login activity. Each action names the button and screen it comes from.
 */
class UserPreferences(private val fragment: Fragment, private val accountUtils: ParseAccountUtils) {

    /** Moves the screen's navigation on to a destination of the login graph. */
    @JvmField
    val navigator = ScreenNavigator(fragment)

    fun setTitleMain(screen: String, button: String) {
        Timber.d("%s: %s", screen, button)
    }

    /** Notes in the login activity's preferences that this login is not a missing-data filling. */
    fun markLoginAsNoFilling() {
        fragment.requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
            .putBoolean(FILLING_PREF_KEY, false).apply()
    }

    /** Sign-up is open to everyone. */
    fun futureSignUp(): LiveData<Boolean> = MutableLiveData(true)

    fun showSignUpUnavailable() {
        Toast.makeText(fragment.requireContext(), R.string.sign_up_unavailable, Toast.LENGTH_LONG).show()
    }

    /**
     * Logs in with the e-mail as user name. A signed-in user ends the login activity, so the
     * session starts the app again; a failure shows the login error on [root].
     */
    fun loginWithEmail(email: String?, password: String?, root: View, fragment: Fragment, button: String, screen: String) {
        setTitleMain(screen, button)
        fragment.lifecycleScope.launch {
            try {
                accountUtils.requestWithCredentials(email ?: "", password ?: "")
                fragment.requireActivity().finish()
            } catch (e: ParseException) {
                Timber.e(e)
                Snackbar.make(root, R.string.login_error_message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Asks the server to send a password reset to [email]. The screen's view model then holds the
     * result, or the server's error message.
     */
    fun recuperationPassword(email: String?, fragment: Fragment, button: String, screen: String) {
        setTitleMain(screen, button)
        val viewModel = ViewModelProvider(fragment)[PasswordRecoveryViewModel::class.java]
        fragment.lifecycleScope.launch {
            try {
                accountUtils.sendPasswordReset(email ?: "")
                Toast.makeText(fragment.requireContext(), R.string.toast_password_recovered_success, Toast.LENGTH_LONG).show()
                viewModel.recoveryResult.value = true
            } catch (e: ParseException) {
                Timber.e(e)
                viewModel.errorMessage.value = e.message
            }
        }
    }

    class ScreenNavigator(private val fragment: Fragment) {
        fun navigate(destination: Int, args: Bundle?, extras: Navigator.Extras?) {
            NavHostFragment.findNavController(fragment).navigate(destination, args, null, extras)
        }
    }

    companion object {
        const val FILLING_PREF_KEY = "login_filling"
    }
}
