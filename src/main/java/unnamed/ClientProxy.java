/*
 * Binder proxy that passes its binder, descriptor and version straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ClientProxy extends BinderProxyBase {
    public ClientProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
