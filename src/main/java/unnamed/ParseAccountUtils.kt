/*
 * Wraps Parse SDK callback calls as suspending functions. Each background call resumes the
 * coroutine when its error is null, or resumes with that exception otherwise. Login runs the
 * blocking ParseUser.logIn on the IO dispatcher. Saving the installation catches and logs its own
 * errors. accountErrorMessage maps Parse error codes to string resources.
 */
package unnamed

import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.ParseUser
import com.obvivel.momo.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import timber.log.Timber

class ParseAccountUtils {
    fun accountErrorMessage(e: ParseException): Int {
        // Codes 202 and 203 select the already-created message; any other code gets the generic
        // creation error.
        return when (e.code) {
            202, 203 -> R.string.toast_error_account_already_created
            else -> R.string.toast_error_creating_account
        }
    }

    suspend fun logOut() {
        // No cancellation handler is registered, so cancelling the waiting coroutine leaves the
        // logout request running, and its later resume is ignored.
        suspendCancellableCoroutine<Unit> { cont ->
            ParseUser.logOutInBackground { e ->
                if (e == null) cont.resume(Unit)
                else cont.resumeWithException(e)
            }
        }
    }

    suspend fun sendPasswordReset(email: String) {
        // Lowercasing with Locale.ROOT keeps the device language's case rules from changing the
        // email.
        suspendCancellableCoroutine<Unit> { cont ->
            ParseCloud.callFunctionInBackground<Any>("momoPasswordReset", mapOf("email" to email.lowercase(Locale.ROOT))) { _, e ->
                if (e == null) cont.resume(Unit)
                else cont.resumeWithException(e)
            }
        }
    }

    suspend fun saveUser(user: ParseUser) {
        suspendCancellableCoroutine<Unit> { cont ->
            user.saveInBackground { e ->
                if (e == null) cont.resume(Unit)
                else cont.resumeWithException(e)
            }
        }
    }

    suspend fun signUpUser(user: ParseUser) {
        suspendCancellableCoroutine<Unit> { cont ->
            user.signUpInBackground { e ->
                if (e == null) cont.resume(Unit)
                else cont.resumeWithException(e)
            }
        }
    }

    /**
     * Logs in with the user name and password on the IO dispatcher.
     */
    suspend fun requestWithCredentials(first: String, second: String): Any = withContext(Dispatchers.IO) {
        ParseUser.logIn(first, second)
    }

    suspend fun saveInstallationForUser(user: ParseUser) {
        try {
            // The installation lookup and put also run inside this block, so exceptions from them
            // are caught below as well.
            suspendCancellableCoroutine<Unit> { cont ->
                val installation = ParseInstallation.getCurrentInstallation()
                installation.put("user", user)
                installation.saveInBackground { e ->
                    if (e == null) cont.resume(Unit)
                    else cont.resumeWithException(e)
                }
            }
        } catch (e: Exception) {
            // Exceptions stop here, so callers get no signal that the installation save failed.
            Timber.e(null as String?)
        }
    }
}
