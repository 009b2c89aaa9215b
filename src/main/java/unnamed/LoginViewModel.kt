package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import com.obvivel.momo.R
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.coroutines.suspendSave
import java.io.File
import timber.log.Timber

class AnalyticsFlowViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    val repository: FeedbackRepositoryHolder,
    private val contactRepository: ContactRepository,
    val userRepository: UserRepository,
    val installationRepository: InstallationRepository,
    featureExtractor: FeatureExtractor?,
    analytics: FirebaseAnalytics,
) : ViewModel() {

    @JvmField val wearers: MutableLiveData<List<Wearer>> = MutableLiveData<List<Wearer>>()
    val loginState: MutableLiveData<LoginState> = MutableLiveData<LoginState>(LoginState.LOGGED_IN)
    @JvmField val errors: MutableLiveData<Any> = MutableLiveData<Any>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Wearers start loading as soon as the view model is built, so observers of wearers need no
     * separate trigger.
     */
    init {
        loadWearers()
    }

    fun uploadContacts(pushIdMap: LinkedHashMap<String, String>) {
        // Runs on the injected dispatcher inside viewModelScope, so the upload is cancelled when
        // the view model is cleared.
        viewModelScope.launch(dispatcher) {
            updateEmail(pushIdMap)
        }
    }

    fun loadWearers() {
        viewModelScope.launch(dispatcher) {
            fetchWearers()
        }
    }

    /** The outcome of a change of the profile, as the message to show. */
    val messages: MutableLiveData<ToastMessage> = MutableLiveData<ToastMessage>()

    /** The session's state under the name the log-out (ContinuationBlocks) posts it by. */
    val logoutState: MutableLiveData<LoginState> get() = loginState

    /** The signed-in user's e-mail, which the e-mail form's current e-mail must match. */
    val wearerProfile: String? get() = ParseUser.getCurrentUser()?.email

    /** Reads the watches linked to the signed-in user into [wearers]. */
    suspend fun fetchWearers() {
        try {
            wearers.postValue(ContactRepository.load(contactRepository))
        } catch (e: Exception) {
            Timber.e(e)
            errors.postValue(e)
        }
    }

    /**
     * Runs one change of the signed-in user: [loading] is set while it runs, and [messages] gets
     * [success], or [failure] when the change throws.
     */
    private suspend fun changeUser(success: Int, failure: Int, change: suspend (ParseUser) -> Unit) {
        val user = ParseUser.getCurrentUser()
        if (user == null) {
            messages.postValue(ToastMessage(R.string.toast_error_log_in_again))
            return
        }
        loading.postValue(true)
        try {
            change(user)
            messages.postValue(ToastMessage(success))
        } catch (e: CancellationException) {
            loading.postValue(false)
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            errors.postValue(e)
            messages.postValue(ToastMessage(failure))
        }
        loading.postValue(false)
    }

    /**
     * Gives the user the e-mail "newEmail" when "currentEmail" is the user's; the user name follows
     * the e-mail, as it is the name the user logs in with.
     */
    suspend fun updateEmail(values: Map<String, String>) {
        changeUser(R.string.toast_email_changed, R.string.toast_error_changing_email) { user ->
            if (values["currentEmail"] != user.email) {
                throw ParseException(ParseException.OTHER_CAUSE, "The current e-mail is not the user's.")
            }
            val email = values["newEmail"]
            user.email = email
            user.username = email
            try {
                user.suspendSave()
            } catch (e: Exception) {
                user.revert()
                throw e
            }
        }
    }

    /** Sets "newPassword" as the user's password once "currentPassword" logs the user in. */
    suspend fun changePassword(values: Map<String, String>) {
        changeUser(R.string.toast_password_changed, R.string.toast_error_changing_password) { user ->
            val checked = ParseUser.logIn(user.username, values["currentPassword"])
            checked.setPassword(values["newPassword"])
            checked.suspendSave()
        }
    }

    /** Writes the edited profile (firstName, lastName, birthday, phone) to the user. */
    suspend fun updateProfile(values: Map<String, Any?>) {
        changeUser(R.string.user_profile_form_changes_success, R.string.user_profile_form_changes_error) { user ->
            for ((key, value) in values) {
                if (value != null) user.put(key, value)
            }
            user.suspendSave()
        }
    }

    /** Makes the picture at [path] the user's photo. */
    suspend fun updateImage(path: String) {
        changeUser(R.string.toast_photo_saved, R.string.toast_error_saving_photo) { user ->
            user.put("image", ParseFile(File(path)))
            user.suspendSave()
        }
    }

    /** Removes the user's photo. */
    suspend fun deleteImage() {
        changeUser(R.string.user_profile_form_changes_success, R.string.toast_error_deleting_photo) { user ->
            user.remove("image")
            user.suspendSave()
        }
    }
}
