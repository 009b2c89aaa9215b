/*
 * Adapts an AuthListener to an AuthCallback: the kind fixed at construction decides whether each
 * response is cast and forwarded as a success or as a failure, while tokens in both cases are
 * converted by zzaq.zza and passed to onCredentials. The auth context is only checked for null and
 * is never stored.
 */
package unnamed;

import com.google.firebase.auth.internal.zzaq;

import java.util.Objects;

public final class AuthCallbackAdapter implements AuthListener {
    public final AuthCallback callback;
    // 0 forwards success responses, anything else forwards failure responses
    public final int kind;

    public AuthCallbackAdapter(AuthContext authContext, AuthCallback callback, int kind) {
        this.kind = kind;
        switch (kind) {

            case 0:
                this.callback = callback;
                Objects.requireNonNull(authContext);
                break;
            default:
                this.callback = callback;
                Objects.requireNonNull(authContext);
                break;
        }
    }

    @Override
    public final void onResponse(AuthResponse response) {
        // The cast in either branch throws ClassCastException if a response of the other type
        // arrives for this kind.
        switch (kind) {
            case 0:
                this.callback.onSuccess((AuthSuccessResponse) response);
                break;
            default:
                this.callback.onFailure((AuthFailureResponse) response);
                break;
        }

    }

    @Override
    public final void onToken(String token) {
        switch (kind) {
            case 0:
                this.callback.onCredentials(zzaq.zza(token));
                break;
            default:
                this.callback.onCredentials(zzaq.zza(token));
                break;

        }

    }
}
