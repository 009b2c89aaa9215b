package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.videocall.CallActivity;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import timber.log.Timber;

/**
 * Tag 28 of TaggedRunnable, written for another version of the videocall screen: a CallActivity
 * that joined a room of a signaling server through a SignalingClient (listener, onPeerJoined) and an
 * SdpSession that sent the offer, then started the stats monitor. The signaling server, which also
 * commands the watch, is not rebuilt; SignalingClient, its web socket and SdpSession are missing, and
 * nothing creates this tag. Left out of the build, see README.
 */
public final class TaggedRunnableSignalingCases implements Runnable {
    public Object payload;

    @Override
    public final void run() {
        switch (28) {
            case 28: {
                SignalingClient signalingClient = (SignalingClient) payload;
                Timber.d("SignalingClient: Notifying listener onPeerJoined");
                TypedHolder typedHolder = signalingClient.listener;
                Timber.d("CallActivity: Peer joined on signaling client", new Object[0]);
                CallActivity callActivity = (CallActivity) typedHolder.value;
                Timber.d("CallActivity: Initializing RTC call", new Object[0]);
                RtcClient rtcClient = callActivity.rtcClient;
                // Without an RTC client nothing happens. Stats monitoring starts whenever the
                // client exists, even if the offer could not be created because the PeerConnection
                // is null.
                if (rtcClient != null) {
                    SdpSession sdpSession = callActivity.sdpSession;
                    sdpSession.getClass();
                    Timber.d((String) null);
                    FirebaseCrashlytics.getInstance().log("RTCClient: call() invoked");
                    PeerConnection peerConnection = rtcClient.getPeerConnection();
                    if (peerConnection != null) {
                        Timber.d((String) null);
                        FirebaseCrashlytics.getInstance().log("RTCClient: Creating offer SDP");
                        // The offer asks to receive both audio and video, with echo cancellation,
                        // gain control, high-pass filtering and noise suppression.
                        MediaConstraints mediaConstraints = new MediaConstraints();
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
                        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
                        peerConnection.createOffer(new RtcSdpObserver(sdpSession, peerConnection, 1), mediaConstraints);
                    } else {
                        Timber.e("RTCClient: call() failed, PeerConnection is null", new Object[0]);
                    }
                    ((VideocallStatsViewModel) callActivity.statsViewModel.getValue()).startMonitoring(rtcClient, callActivity.statsRepository);
                    break;
                } else {
                    return;
                }
            }
        }
    }
}
