/*
 * Wraps phone-verification callbacks so that the entry under key in PendingVerifications.ACTIVE is
 * removed once verification ends, then passes each event on to the wrapped callbacks. Timeout,
 * completion and failure each remove the entry before delegating. Sending a code leaves the entry
 * in place, since verification is still pending at that point.
 */
package unnamed;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class CleanupVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * Key of this verification's entry in PendingVerifications.ACTIVE.
     */
    public final String key;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks delegate;

    public CleanupVerificationCallbacks(String str, PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks) {
        this.delegate = onVerificationStateChangedCallbacks;
        this.key = str;
    }

    /**
     * Only forwards; the pending entry stays so a later completion, failure or timeout can still
     * clear it.
     */
    @Override
    public final void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        this.delegate.onCodeSent(str, forceResendingToken);
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        // Removed before delegating, so code run by the delegate already sees the verification as
        // gone.
        PendingVerifications.ACTIVE.remove(this.key);
        this.delegate.onCodeAutoRetrievalTimeOut(str);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        PendingVerifications.ACTIVE.remove(this.key);
        this.delegate.onVerificationCompleted(phoneAuthCredential);
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        PendingVerifications.ACTIVE.remove(this.key);
        this.delegate.onVerificationFailed(firebaseException);
    }
}
