/*
 * Adds no behavior; forwards binder, descriptor and code to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BaseBinderProxy {
    public RemoteBinderProxy(IBinder binder, String interfaceDescriptor, int code) {
        super(binder, interfaceDescriptor, code);
    }
}
