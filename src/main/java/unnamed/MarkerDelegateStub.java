/*
 * Converts a binder into an IMarkerDelegate. A null binder yields null. A binder whose local
 * interface already implements IMarkerDelegate is returned directly through a cast. Otherwise it
 * is wrapped in a MarkerDelegateProxy carrying the same descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends NodeBase implements IMarkerDelegate {
    protected MarkerDelegateStub() {
        super(null);
    }

    public static IMarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) queryLocalInterface;
        }
        return new MarkerDelegateProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
