/*
 * Binder proxy typed as ServiceInterface; its constructor passes everything to the base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceStub extends BaseBinderProxy implements ServiceInterface {
    public ServiceStub(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
