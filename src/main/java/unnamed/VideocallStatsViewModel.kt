package unnamed

class VideocallStatsViewModel : BaseViewModel() {

    /**
     * Must be assigned before startMonitoring or onCleared runs, or access throws.
     */
    lateinit var connectionMachine: VideocallStatsMonitor

    override fun onCleared() {
        connectionMachine.clear()
    }

    /**
     * Starts monitoring of the stats.
     */
    fun startMonitoring(rtcClient: RtcClient, wearerModel: Int) {
        logDebug()
        try {
            logWarning()
            connectionMachine.peerConnection = rtcClient.peerConnection
            logWarning()
            logWarning()
            connectionMachine.start()
            logDebug()
        } catch (ex: Exception) {
            logTrace()
            logError("VideocallStatsViewModel: Error in startMonitoring with wearerModel=$wearerModel, rtcClient=$rtcClient", ex)
        }
    }

}
