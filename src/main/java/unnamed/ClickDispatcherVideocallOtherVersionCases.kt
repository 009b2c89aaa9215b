package unnamed

// The default case of ClickDispatcher (every kind not matched), written for another version of the incoming
// call screen: a RingingIncomingFragment with stopRinging, wearerDeviceId, watchName, callType, phoneNumber,
// sdp, videoEnabled and iceServerData members, whose answer button (a CropRotateHolder with nameText and
// photoView) navigated with AnswerCallDirections. The current RingingIncomingFragment answers in its own
// click lambda with ActionRingingIncomingFragmentToCallFragment; AnswerCallDirections is missing and nothing
// creates this case; left out of the build, see README
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.imageview.ShapeableImageView
import com.obvivel.momo.videocall.ui.fragments.RingingIncomingFragment
import timber.log.Timber

class ClickDispatcherVideocallOtherVersionCases(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> run {
                // Every kind not matched above lands here, including negative values and values
                // above 28.
                val fragment = target as RingingIncomingFragment
                val holder = payload as CropRotateHolder
                Timber.v(null as String?)
                try {
                    // Ringing stops before any navigation. If a later step throws, the ringing
                    // stays stopped and the error is only logged.
                    fragment.stopRinging()
                    val nameView = holder.nameText as TextView
                    val photoView = holder.photoView as ShapeableImageView
                    // Fails early when the wearer's device id was never set.
                    fragment.wearerDeviceId
                    nameView.toString()
                    photoView.toString()
                    Timber.i(null as String?)
                    val navController = NavHostFragment.findNavController(fragment)
                    val watchName = fragment.watchName
                    val callType = fragment.callType
                    val phoneNumber = fragment.phoneNumber
                    val sdp = fragment.sdp
                    val videoEnabled = fragment.videoEnabled
                    val iceServerData = fragment.iceServerData
                    val wearerDeviceId = fragment.wearerDeviceId
                    navController.navigate(
                        AnswerCallDirections(sdp, phoneNumber, callType, watchName, iceServerData, wearerDeviceId, videoEnabled)
                    )
                } catch (e: java.lang.Exception) {
                    Timber.e(e, "RingingIncomingFragment: Error navigating to CallFragment on answerButton click")
                }
            }
        }
    }
}
