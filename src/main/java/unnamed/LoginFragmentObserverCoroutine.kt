/*
 * While the fragment's view is STARTED, feeds login results to the error message display and the
 * buttons-enabled flow to the buttons. Both collectors restart at each START.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvivel.momologin.login.LoginFragment
import kotlinx.coroutines.launch

class LoginFragmentObserverCoroutine(private val fragment: LoginFragment) {
    suspend fun observeTexts() {
        fragment.getViewModel().loginResult.collect { register ->
            val (type, message) = register.loadResult
            fragment.setErrorMessage(type, message)
        }
    }

    suspend fun observeButtons() {
        fragment.getViewModel().buttonsEnabled.collect { register ->
            fragment.enableButtons(register)
        }
    }

    suspend fun observeLifecycle() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector gets its own coroutine, since a collect suspends while its flow runs
            // and would hold back the other.
            launch { observeTexts() }
            launch { observeButtons() }
        }
    }
}
