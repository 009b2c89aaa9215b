package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.videocall.CallActivity;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import timber.log.Timber;

/**
 * Hears the events of a call's peer connection (created by DispatchTask kind 14) and logs them to the
 * log and the crash reporter, like the call's SDP observers. Candidates and streams would travel over
 * the signalling server, which this app build does not include. CONNECTED tells the call screen that
 * the watch joined.
 */
public final class PeerObserver implements PeerConnection.Observer {
    private final CallActivity activity;

    public PeerObserver(CallActivity activity) {
        this.activity = activity;
    }

    private static void log(String message) {
        Timber.d(message);
        FirebaseCrashlytics.getInstance().log(message);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState state) {
        log("RTCClient: onSignalingChange: " + state);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        log("RTCClient: onIceConnectionChange: " + state);
        if (state == PeerConnection.IceConnectionState.CONNECTED) activity.runOnUiThread(activity::onCallConnected);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        log("RTCClient: onIceConnectionReceivingChange: " + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
        log("RTCClient: onIceGatheringChange: " + state);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        log("RTCClient: onIceCandidate: " + candidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        log("RTCClient: onIceCandidatesRemoved: " + candidates.length);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        log("RTCClient: onAddStream: " + stream);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        log("RTCClient: onRemoveStream: " + stream);
    }

    @Override
    public void onDataChannel(DataChannel channel) {
        log("RTCClient: onDataChannel: " + channel.label());
    }

    @Override
    public void onRenegotiationNeeded() {
        log("RTCClient: onRenegotiationNeeded");
    }
}
