/*
 * Unpacks binder transactions for a feature-click callback and hands them to a subclass. Only
 * transaction code 1 is handled: it reads a binder from the parcel, turns it into a delegate proxy
 * and calls onFeatureClick.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class FeatureClickEventStub extends TransactionBinderStub {
    public FeatureClickEventStub(String interfaceDescriptor) {
        super(interfaceDescriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, so the transaction is not treated as handled here.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        FeatureClickEventDelegateProxy delegate;
        if (binder == null) {
            delegate = null;
        } else {
            // A local interface that is already a proxy is used as is. Otherwise the binder is
            // wrapped in a new proxy with the same descriptor. A null binder gives a null
            // delegate.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
            delegate = localInterface instanceof FeatureClickEventDelegateProxy ? (FeatureClickEventDelegateProxy) localInterface
                    : new FeatureClickEventDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
        }
        ParcelReader.enforceNoDataAvail(data);
        onFeatureClick(delegate);
        // If onFeatureClick throws, this line is skipped and the exception propagates.
        reply.writeNoException();
        return true;
    }

    public abstract void onFeatureClick(FeatureClickEventDelegateProxy delegate);
}
