package unnamed

import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body launched by several screens; kind picks the work. Kind 15 asks the credential
 * manager for the Google ID credential of a MomoLoginController's sign-in.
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
        }
    }
}
