/*
 * Replays a finished verification by calling onVerificationCompleted on whatever callbacks it is
 * applied to, using the credential captured at construction.
 */
package unnamed;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class CredentialVerificationCallback implements VerificationAction {
    public final PhoneAuthCredential credential;

    /**
     * The ProviderData argument is not stored; only the credential is kept.
     */
    public CredentialVerificationCallback(ProviderData providerData, PhoneAuthCredential phoneAuthCredential) {
        this.credential = phoneAuthCredential;
    }

    /**
     * Can be applied to several callback objects; each receives the same credential.
     */
    @Override
    public final void applyTo(PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks) {
        onVerificationStateChangedCallbacks.onVerificationCompleted(this.credential);
    }
}
