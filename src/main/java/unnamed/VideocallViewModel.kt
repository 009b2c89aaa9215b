/*
 * Tracks one video call and its feedback record. startCall, for "user" targets only, posts a new
 * call UUID and creates a feedback record on vcScope. markConnected removes that record and sets
 * CONNECTED, and endCall sets ENDED. Either state stops the polling chain of checkCallConnected.
 * The record is removed only if createFeedback has finished before markConnected reads it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.videocall.model.VideocallFeedback
import com.obvivel.momo.videocall.model.VideocallFeedbackRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class VideocallViewModel(
    private val vcScope: CoroutineScope,
    private val vcDispatcher: CoroutineContext,
    private val feedbackRepository: VideocallFeedbackRepository,
    private val connectionChecker: VideoCallStateStore,
    private val feedbackHolder: FeedbackRepositoryHolder,
    private val contactRepository: ContactRepository,
) : ViewModel() {

    /**
     * Stays null until startCall posts a UUID for a "user" target.
     */
    private val _callUuid = MutableLiveData<UUID?>(null)

    /** The id of the call that startCall began; its feedback record carries it. */
    val callUuid: LiveData<UUID?> get() = _callUuid


    /**
     * Has no initial value, and checkCallConnected treats null like any state other than ENDED or
     * CONNECTED, so it keeps polling.
     */
    private val _callState = MutableLiveData<CallState>()

    private val _callConnectToCta = MutableLiveData(0)

    private val _feedback = MutableLiveData(false)

    private val _callEvent = MutableLiveData<Any>()

    private var _isEnded = false
    private var _currentFeedback: VideocallFeedback? = null

    private var _currentCallDoneJob: Job? = null

    /**
     * Ending the call here sets ENDED, so a running polling chain stops at its next check.
     */
    override fun onCleared() {
        Timber.e("onCleared")
        endCall()
    }

    fun sendFeedback(callUuid: UUID, rating: Int) {
        Timber.e("sendFeedback: $callUuid")
        // The rating update is launched and not awaited, and the caller gets no result.
        vcScope.launch(vcDispatcher) {
            feedbackRepository.updateFeedback(callUuid, rating)
        }
    }

    // ── Pre-call monitoring ──────────────────────────────────────────

    fun checkCallConnected(attempts: Int, liveUuid: String) {
        // The chain stops at exactly 10 attempts, or earlier once the state is ENDED or CONNECTED. Each step
        // waits 10 s, so a chain starting at 0 records after about 100 s.
        if (attempts == 10) {
            Timber.d("checkCallConnected isEnded: = $_isEnded ,attempts = $attempts")
            FirebaseCrashlytics.getInstance().log("VideocallViewModel: checkCallConnected reached max attempts for room=$liveUuid")
        } else {
            Timber.w("checkCallConnected isEnded: = $_isEnded ,attempts = $attempts")
            // This scope is not tied to the view model. Only the ENDED/CONNECTED check or the attempt limit
            // ends the chain.
            CoroutineScope(Dispatchers.Default).launch {
                delay(10000L)
                // With attempts starting at 0, calls 0 through 9 each schedule the next one, and
                // the tenth follow-up logs and stops.
                if (_callState.value != CallState.ENDED && _callState.value != CallState.CONNECTED) {
                    checkCallConnected(attempts + 1, liveUuid)
                }
            }
        }
    }

    // ── Call lifecycle ───────────────────────────────────────────────

    fun startCall(roomId: String, targetType: String, createdBy: String) {
        when (targetType) {
            "user" -> {
                val newUuid = UUID.randomUUID()
                Timber.e("startCall live: $newUuid")
                // postValue delivers the UUID to observers later on the main thread, so reading
                // callUuid right after startCall can still give null.
                _callUuid.postValue(newUuid)

                vcScope.launch(vcDispatcher) {
                    // The record gets the new UUID as liveUuid and createdBy as targetUuid.
                    val feedback = feedbackRepository.createFeedback(
                        roomId = roomId,
                        liveUuid = newUuid.toString(),
                        targetUuid = createdBy,
                    )
                    // Set only once the repository call returns, and markConnected relies on this
                    // value.
                    _currentFeedback = feedback
                }
            }

            else -> {
                Timber.e("startCall failed, not user type")
            }
        }
    }

    fun endCall() {
        Timber.e("endCall")
        // Clearing the job lets the next markConnected start a new one.
        _currentCallDoneJob?.cancel()
        _currentCallDoneJob = null
        // setValue must be called on the main thread, so endCall and onCleared run there.
        _callState.value = CallState.ENDED
    }

    fun markConnected() {
        Timber.e("markMeOnline")

        // At most one job is kept, so repeated markConnected calls start nothing new.
        if (_currentCallDoneJob == null) {
            Timber.w("markMeOnline observeCallDone")
            _currentCallDoneJob = viewModelScope.launch {
            }
        } else {
            Timber.w("markMeOnline _currentCallDoneJob != null")
        }

        _currentFeedback?.let { feedback ->
            Timber.w("markMeOnline connected.uuid: " + feedback.uuid)
            vcScope.launch(vcDispatcher) {
                // The record is read again inside the coroutine, so it must still be set when that
                // coroutine runs.
                _currentFeedback?.uuid?.let { feedbackRepository.removeFeedback(it) }
            }
        } ?: run {
            Timber.w("markMeOnline connected==null")
        }

        // CONNECTED also stops any checkCallConnected chain at its next check.
        _callState.value = CallState.CONNECTED
    }
}
