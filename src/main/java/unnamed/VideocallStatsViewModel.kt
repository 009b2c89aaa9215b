/*
 * Holds a stats monitor for a video call. It gives the monitor an RTC client's peer connection,
 * starts it, and clears it when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import timber.log.Timber

class VideocallStatsViewModel : ViewModel() {

    /**
     * Must be assigned before startMonitoring or onCleared runs. onCleared would throw if it was
     * never set, because that call is not guarded.
     */
    lateinit var connectionMachine: VideoStatsMonitor

    override fun onCleared() {
        connectionMachine.clear()
    }

    /**
     * Starts monitoring of the stats.
     */
    fun startMonitoring(rtcClient: RtcClient, wearerModel: Int) {
        Timber.d(null as String?)
        // Any exception raised while setting up or starting the monitor is logged with wearerModel
        // and swallowed, not rethrown.
        try {
            Timber.w(null as String?)
            connectionMachine.peerConnection = rtcClient.peerConnection
            Timber.w(null as String?)
            Timber.w(null as String?)
            connectionMachine.start()
            Timber.d(null as String?)
        } catch (ex: Exception) {
            Timber.v(null as String?)
            Timber.e(ex, "VideocallStatsViewModel: Error in startMonitoring with wearerModel=$wearerModel, rtcClient=$rtcClient")
        }
    }

}
