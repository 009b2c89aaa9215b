/*
 * Binder stub that turns incoming transactions into Bundle callbacks. handleTransaction switches
 * on the transaction code, reads one Bundle from the parcel with ParcelHelper, finishes the read
 * and passes the Bundle to the matching abstract method. Subclasses supply the four callbacks, and
 * the descriptor goes straight to BinderBase.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleCallbackStub extends BinderBase {

	@Override
	public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
		// Codes map as 2 to onStarted, 3 to onProgress, 4 to onComplete and 5 to onStateChanged,
		// and each case finishes the parcel before its callback runs.
		switch (code)
		{
			case 2:
				Bundle parcelable3 = (Bundle) ParcelHelper.readParcelable(data);
				ParcelHelper.finishRead(data);
				onStarted(parcelable3);
				break;
			case 3:
				Bundle parcelable2 = (Bundle) ParcelHelper.readParcelable(data);
				ParcelHelper.finishRead(data);
				onProgress(parcelable2);
				break;
			case 4:
				Bundle parcelable = (Bundle) ParcelHelper.readParcelable(data);
				ParcelHelper.finishRead(data);
				onComplete(parcelable);
				break;
			case 5:
				Bundle parcelable4 = (Bundle) ParcelHelper.readParcelable(data);
				ParcelHelper.finishRead(data);
				onStateChanged(parcelable4);
				break;
			// Code 1 and every code outside 2 to 5 return false without reading the parcel.
			default:
				return false;
		}
		return true;
	}

	public abstract void onStateChanged(Bundle state);

	public abstract void onProgress(Bundle progress);

	public abstract void onComplete(Bundle result);

	public abstract void onStarted(Bundle model);

	public BundleCallbackStub(String descriptor) {
		super(descriptor);
	}
}
