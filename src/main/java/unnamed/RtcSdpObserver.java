/*
 * Wraps the observer passed to a peer connection's createAnswer or createOffer. On success it logs
 * the SDP text to Crashlytics, asks the same peer connection to set that description locally, and
 * then notifies the wrapped observer. On failure it logs and forwards the error. The set callbacks
 * are passed straight through, so kind changes only the log text and the observer class used for
 * setLocalDescription.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import timber.log.Timber;

/**
 * Forwards SDP creation results to an observer and applies created descriptions locally.
 * Kind 0 handles answers, any other kind handles offers.
 */
public final class RtcSdpObserver implements SdpObserver {
   public final int kind;
   public final SdpObserver observer;
   public final PeerConnection peerConnection;
   /**
    * Holds the same object as observer; the set callbacks use this field and the create callbacks
    * use the other.
    */
   public final SdpObserver delegate;

   public RtcSdpObserver(SdpObserver observer, PeerConnection peerConnection, int kind) {
      this.kind = kind;
      this.observer = observer;
      this.peerConnection = peerConnection;
      this.delegate = observer;
   }

   @Override
   public final void onCreateFailure(String error) {
      switch (this.kind) {
         case 0: {
            Object[] args = new Object[0];
            Timber.wtf((String) null, args);
            String message = "RTCClient: createAnswer- onCreateFailure: " + error;
            // The Crashlytics log line is kept with the next crash report, which gives the failure
            // context.
            FirebaseCrashlytics.getInstance().log(message);
            this.observer.onCreateFailure(error);
            return;
         }
         default: {
            Object[] args = new Object[0];
            Timber.wtf((String) null, args);
            String message = "RTCClient: createOffer- onCreateFailure: " + error;
            FirebaseCrashlytics.getInstance().log(message);
            this.observer.onCreateFailure(error);
            return;
         }
      }
   }

   @Override
   public final void onCreateSuccess(SessionDescription desc) {
      switch (this.kind) {
         case 0: {
            Object[] args = new Object[0];
            Timber.w(null, args);
            String message = "RTCClient: SDP answer created: " + (desc != null ? desc.description : null);
            FirebaseCrashlytics.getInstance().log(message);
            // The outcome of this set goes to LocalAnswerObserver, not to this object or the
            // wrapped observer. Because setLocalDescription is asynchronous, the wrapped observer
            // may be notified before it completes.
            this.peerConnection.setLocalDescription(new LocalAnswerObserver(), desc);
            this.observer.onCreateSuccess(desc);
            return;
         }
         default: {
            Object[] args = new Object[0];
            Timber.w(null, args);
            String message = "RTCClient: SDP offer created: " + (desc != null ? desc.description : null);
            FirebaseCrashlytics.getInstance().log(message);
            // Same sequence as the answer case, except that the set outcome goes to
            // LocalOfferObserver.
            this.peerConnection.setLocalDescription(new LocalOfferObserver(), desc);
            this.observer.onCreateSuccess(desc);
            return;
         }
      }
   }

   @Override
   public final void onSetFailure(String error) {
      // Both branches forward the same call, so set results reach the delegate whatever the kind.
      switch (this.kind) {
         case 0:
            this.delegate.onSetFailure(error);
            return;
         default:
            this.delegate.onSetFailure(error);
            return;
      }
   }

   @Override
   public final void onSetSuccess() {
      switch (this.kind) {
         case 0:
            this.delegate.onSetSuccess();
            return;
         default:
            this.delegate.onSetSuccess();
            return;
      }
   }
}
