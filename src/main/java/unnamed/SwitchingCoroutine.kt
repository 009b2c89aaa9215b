package unnamed

import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine body launched by several screens; kind picks the work. Kind 15 asks the credential
 * manager for the Google ID credential of a MomoLoginController's sign-in; kind 16 signs up a new
 * Google account (a DeleteContactJob) on the IO dispatcher and ends that sign-in with the new user.
 */
class SwitchingCoroutine(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val controller = target as MomoLoginController
                val loginResult = second as MutableLiveData<*>
                try {
                    val response = controller.credentialClient.getCredential(controller.host, first as GetCredentialRequest)
                    MomoLoginController.onCredentialResponse(controller, loginResult, response)
                } catch (e: GetCredentialException) {
                    controller.failLogin(loginResult, e)
                }
            }
            16 -> {
                val controller = target as MomoLoginController
                val loginResult = second as MutableLiveData<*>
                try {
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, first as suspend CoroutineScope.() -> Any?)
                    controller.endLogin(loginResult, LoginSuccess(ParseUser.getCurrentUser()))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    controller.failLogin(loginResult, e)
                }
            }
        }
    }
}
