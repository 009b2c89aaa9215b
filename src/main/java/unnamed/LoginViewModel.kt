package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class AnalyticsFlowViewModel(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val repository: FeedbackRepositoryHolder,
    contactRepository: ContactRepository,
    val sessionStore: SessionStore?,
    sessionPreferences: SessionPreferences?,
    featureExtractor: FeatureExtractor?,
    analytics: FirebaseAnalytics,
) : ViewModel() {

    val wearers: MutableLiveData<List<Wearer>> = MutableLiveData<List<Wearer>>()
    val loginState: MutableLiveData<LoginState> = MutableLiveData<LoginState>(LoginState.LOGGED_IN)
    val errors: MutableLiveData<Any> = MutableLiveData<Any>()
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
}
