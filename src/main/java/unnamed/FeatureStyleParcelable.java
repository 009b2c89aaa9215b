/*
 * Binder stub that answers transaction code 1 by turning a feature delegate into a map
 * FeatureStyle through the abstract createStyle and writing that style to the reply. Any other
 * code returns false, which leaves the transaction to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.FeatureStyle;

public abstract class FeatureStyleParcelable extends NodeBase {
    public FeatureStyleParcelable(String str) {
        super(str);
    }

    public abstract FeatureStyle createStyle(SerializerMarker delegate);

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        if (transactionCode == 1) {
            IBinder delegateBinder = data.readStrongBinder();
            SerializerMarker delegate = null;
            if (delegateBinder != null) {
                // A delegate in the same process is used directly; otherwise calls go through a
                // FeatureDelegateProxy over the binder. A null binder leaves delegate null.
                IInterface iInterface = delegateBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureDelegate");
                if (iInterface instanceof SerializerMarker) {
                    delegate = (SerializerMarker) iInterface;
                } else {
                    delegate = new FeatureDelegateProxy(delegateBinder);
                }
            }
            ParcelChecks.checkFullyRead(data);
            Parcelable result = createStyle(delegate);
            reply.writeNoException();
            // The reply holds a no-exception marker, then 0 for a null style, or 1 followed by the
            // parcelled style.
            if (result == null) {
                reply.writeInt(0);
            } else {
                reply.writeInt(1);
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                result.writeToParcel(reply, 1);
            }
            return true;
        }
        return false;
    }
}
