/*
 * Turns WebRTC RTCStats reports into LiveData values that the UI can observe. Inbound video
 * reports set decodeSignal and dimensions, and outbound video reports set encodeSignal. Reports of
 * any other kind are ignored. start replaces any running StatsTask with a new one, and clear
 * cancels it and drops peerConnection. Because LiveData.setValue is used, the stats callbacks must
 * run on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.obvivel.momo.videocall.model.VideoDimensions;
import com.obvivel.momo.videocall.model.VideocallSignalState;

import kotlin.jvm.internal.Intrinsics;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import timber.log.Timber;

public final class VideoStatsMonitor {
    public PeerConnection peerConnection;
    /**
     * At most one task is held at a time. clearTask cancels it before it is replaced or released.
     */
    public StatsTask statsTask;
    public final MutableLiveData encodeSignal = new MutableLiveData();
    public final MutableLiveData decodeSignal = new MutableLiveData();
    public final MutableLiveData dimensions = new MutableLiveData();

    /** Starts reading the stats of peerConnection, once a second. */
    public final void start() {
        // Cancelling first means that calling start twice leaves only one task running.
        clearTask();
        this.statsTask = new StatsTask(this);
        this.statsTask.run();
    }

    /** Stops reading stats and lets the connection go. */
    public final void clear() {
        clearTask();
        this.peerConnection = null;
    }

    private void clearTask() {
        if (this.statsTask != null) {
            this.statsTask.cancel();
            this.statsTask = null;
        }
    }

    /**
     * Frame rate maps to a quality level: a missing or non-Double value counts as HIGH, 10 or more
     * is HIGH, 6 or more is MID, and anything lower is LOW. For example, 7.5 gives MID and 3 gives
     * LOW.
     */
    public final void onReceivedStats(RTCStats rtcStats) {
        Object obj = rtcStats.getMembers().get("kind");
        if (Intrinsics.areEqual(obj instanceof String ? (String) obj : null, "video")) {
            Timber.Forest pedometerRepository = Timber.Forest;
            rtcStats.getId();
            Object[] args = new Object[0];
            pedometerRepository.getClass();
            Timber.v(null, args);
            Object obj2 = rtcStats.getMembers().get("framesPerSecond");
            Double d2 = obj2 instanceof Double ? (Double) obj2 : null;
            VideocallSignalState videocallSignalState = VideocallSignalState.CONNECTION_HIGH;
            final VideocallSignalState videocallSignalState2 = d2 == null ? videocallSignalState : d2.doubleValue() >= 10.0d ? videocallSignalState : d2.doubleValue() >= 6.0d ? VideocallSignalState.CONNECTION_MID : VideocallSignalState.CONNECTION_LOW;
            videocallSignalState2.toString();
            Timber.v((String) null);
            this.decodeSignal.setValue(videocallSignalState2);
            // A missing size member counts as 0, so it is never stored.
            Object widthObj = rtcStats.getMembers().get("frameWidth");
            Object heightObj = rtcStats.getMembers().get("frameHeight");
            // The value's text is parsed as an integer, so text that is not an integer makes
            // parseInt throw NumberFormatException.
            int parseInt = widthObj != null ? Integer.parseInt(String.valueOf(widthObj)) : 0;
            int parseInt2 = heightObj != null ? Integer.parseInt(String.valueOf(heightObj)) : 0;
            if (parseInt > 0 && parseInt2 > 0) {
                VideoDimensions videoDimensions = new VideoDimensions(parseInt, parseInt2);
                MutableLiveData mutableState = this.dimensions;
                VideoDimensions videoDimensions2 = (VideoDimensions) mutableState.getValue();
                // A new size is stored only when it differs from the stored one, so observers are
                // not notified again for a repeated size. For example, 640x480 followed by 640x480
                // stores once.
                if (videoDimensions2 == null || videoDimensions2.getWidth() != videoDimensions.getWidth() || videoDimensions2.getHeight() != videoDimensions.getHeight()) {
                    mutableState.setValue(videoDimensions);
                    videoDimensions.getWidth();
                    videoDimensions.getHeight();
                    Timber.wtf((String) null);
                    return;
                }
                videoDimensions.getWidth();
                videoDimensions.getHeight();
                Timber.v((String) null);
                return;
            }
            Timber.v((String) null);
        }
    }

    /**
     * Uses framesEncoded when it is a Double and falls back to framesPerSecond only when it is
     * not. If neither is present the value is 0, which gives LOW.
     */
    public final void onSentStats(RTCStats rtcStats) {
        Object obj = rtcStats.getMembers().get("kind");
        if (Intrinsics.areEqual(obj instanceof String ? (String) obj : null, "video")) {
            Timber.Forest pedometerRepository = Timber.Forest;
            rtcStats.getId();
            Object[] args = new Object[0];
            pedometerRepository.getClass();
            Timber.v(null, args);
            Object obj2 = rtcStats.getMembers().get("framesEncoded");
            Double d = obj2 instanceof Double ? (Double) obj2 : null;
            double doubleValue = d != null ? d.doubleValue() : 0.0d;
            if (d == null) {
                Object obj3 = rtcStats.getMembers().get("framesPerSecond");
                Double d2 = obj3 instanceof Double ? (Double) obj3 : null;
                doubleValue = d2 != null ? d2.doubleValue() : 0.0d;
            }
            VideocallSignalState videocallSignalState = VideocallSignalState.CONNECTION_HIGH;
            // The thresholds are 24 and above for HIGH and 16 and above for MID, otherwise LOW.
            // For example, 20 gives MID.
            final VideocallSignalState videocallSignalState2 = doubleValue >= 24.0d ? videocallSignalState : doubleValue >= 16.0d ? VideocallSignalState.CONNECTION_MID : VideocallSignalState.CONNECTION_LOW;
            videocallSignalState2.toString();
            Timber.v((String) null);
            this.encodeSignal.setValue(videocallSignalState2);
        }
    }
}
