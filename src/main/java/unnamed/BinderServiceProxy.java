/*
 * A binder-backed proxy that passes its binder, descriptor and int to the base proxy and adds no
 * behavior.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BaseBinderProxy implements RemoteInterface {
    public BinderServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
