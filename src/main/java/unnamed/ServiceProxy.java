/*
 * Passes a binder and a descriptor string unchanged to BaseProxy, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy implements ProxyInterface {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
