/*
 * Pending result for a sign-in call. sendRequest writes a callback binder and the client's sign-in
 * options into a parcel and sends it to the bound service. Mode 0 uses one transaction code and
 * callback variant, and every other mode uses another. failWith settles the result with a
 * non-success Status.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class GoogleSignInPendingResult extends BasePendingResult {
    public final int mode;

    public GoogleSignInPendingResult(GoogleApiClient googleApiClient, int mode) {
        super(googleApiClient);
        this.mode = mode;
        // These checks run after super, because Java requires the super call first, so the
        // superclass receives the client before it is checked.
        ArgChecks.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        ArgChecks.checkNotNull(SignInApis.signInApi, "Api must not be null");
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        int mode = this.mode;
        // A failure is represented by the given Status itself, which is returned as the result.
        return status;
    }

    public final void sendRequest(ServiceClientBase serviceClientBase) {
        int mode = this.mode;
        SignInClientImpl client = (SignInClientImpl) serviceClientBase;
        switch (mode) {
            case 0: {
                BinderProxy service = (SignInService) client.getService();
                SignInCallback callback = new SignInCallback(this, 0);
                GoogleSignInOptions options = client.signInOptions;
                Parcel parcel = service.obtainData();
                int version = ParcelHelper.version;
                // Parcel contents are positional, so writing the binder and then the options fixes
                // the layout the receiving side reads.
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, options);
                service.transact(102, parcel);
                return;
            }
            default: {
                BinderProxy service = (SignInService) client.getService();
                SignInCallback callback = new SignInCallback(this, 1);
                GoogleSignInOptions options = client.signInOptions;
                Parcel parcel = service.obtainData();
                int version = ParcelHelper.version;
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, options);
                service.transact(103, parcel);
                return;
            }
        }
    }

    public final void failWith(Status status) {
        // Rejects a success status, so this path can only finish the result as a failure.
        ArgChecks.checkState("Failed result must not be success", !status.isSuccess());
        setResult(createFailedResult(status));
    }
}
