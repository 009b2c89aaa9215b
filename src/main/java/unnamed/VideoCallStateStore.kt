package unnamed

import androidx.lifecycle.MutableLiveData

/** The state of the ongoing videocall, shared by the call screens (one for the app). */
class VideoCallStateStore {
    val callState = MutableLiveData<CallState>()
}
