package unnamed

import com.obvivel.momologin.login.LoginFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The e-mail login form's collectors: kind 0 its messages, kind 1 its buttons' state. */
class LoginLambda(
    private val fragment: LoginFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = LoginFragmentObserverCoroutine(fragment)
        if (kind == 0) observer.observeTexts() else observer.observeButtons()
    }
}
