/*
 * Saves the user, registers an installation only for new users, then completes sign-up. A
 * ParseException becomes a LoginErrorResult emitted on results. loading is reset to false in
 * finally, whether the steps succeed or throw.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.launch
import timber.log.Timber

fun TermsViewModel.validateUser(user: ParseUser, isNew: Boolean, completeSetup: Boolean) {
    val liveData = loading

    viewModelScope.launch {
        try {
            accountUtils.saveUser(user)

            Timber.w(null as String?)
            if (isNew) {
                accountUtils.saveInstallationForUser(user)
            }
            completeSignUp(user, completeSetup)
        } catch (e: ParseException) {
            Timber.wtf(null as String?)
            results.emit(LoginErrorResult(accountUtils.accountErrorMessage(e)))
        } finally {
            liveData.value = false
        }
    }
}
