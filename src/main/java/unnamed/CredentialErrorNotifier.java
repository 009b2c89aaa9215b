/*
 * Runnable that passes a credential-retrieval exception to a callback cast to
 * CredentialErrorHandler. Kind 0 forwards the exception unchanged, even if it is null. Any other
 * kind replaces a null exception with an unknown-error exception carrying a fixed message, so the
 * handler never receives null in that case.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public final class CredentialErrorNotifier implements Runnable {
    public final int kind;
    public final GetCredentialException exception;
    public final CredentialCallback callback;

    /**
     * The argument order differs from the field order: the callback comes first and the kind last.
     */
    public CredentialErrorNotifier(CredentialCallback credentialCallback, GetCredentialException getCredentialException, int i) {
        this.kind = i;
        this.callback = credentialCallback;
        this.exception = getCredentialException;
    }

    @Override
    public final void run() {
        int i = this.kind;
        GetCredentialException getCredentialException = this.exception;
        CredentialCallback credentialCallback = this.callback;
        switch (i) {
            case 0:
                ((CredentialErrorHandler) credentialCallback).onError(getCredentialException);
                return;
            default:
                GetCredentialException errorOrUnknown = getCredentialException == null
                        ? new GetCredentialUnknownException("No provider data returned") : getCredentialException;
                ((CredentialErrorHandler) credentialCallback).onError(errorOrUnknown);
                return;
        }
    }
}
