/*
 * Binds to the Google Play services client telemetry service by supplying its descriptor, start
 * action, required features and minimum APK version, and turns the returned binder into a proxy.
 * The options given at construction feed the request extras, where only the api name is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryClient extends ServiceClientBase {
    public final TelemetryOptions telemetryOptions;

    public ClientTelemetryClient(Context context, Looper looper, dd2 settings, TelemetryOptions telemetryOptions, kx5 connectCallbacks, kx5 failCallbacks) {
        super(context, looper, 270, settings, connectCallbacks, failCallbacks, 0);
        this.telemetryOptions = telemetryOptions;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process may already hold a proxy of this type, which is reused
        // instead of wrapping the binder again.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof RemoteServiceProxy) {
            return (RemoteServiceProxy) queryLocalInterface;
        }
        return new RemoteServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return RequiredFeatures.FEATURES;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions telemetryOptions = this.telemetryOptions;
        // getClass() throws NullPointerException here when no options were supplied.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        // A null api leaves the bundle empty rather than storing a null string.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean supportsTelemetry() {
        return true;
    }
}
