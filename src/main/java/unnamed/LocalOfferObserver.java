package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import timber.log.Timber;

/** Hears whether the created SDP offer could be set as the local description; it only logs. */
public final class LocalOfferObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(SessionDescription desc) {
    }

    @Override
    public void onCreateFailure(String error) {
    }

    @Override
    public void onSetSuccess() {
        FirebaseCrashlytics.getInstance().log("RTCClient: local offer set");
    }

    @Override
    public void onSetFailure(String error) {
        Timber.e("RTCClient: setting local offer failed: %s", error);
        FirebaseCrashlytics.getInstance().log("RTCClient: setting local offer failed: " + error);
    }
}
