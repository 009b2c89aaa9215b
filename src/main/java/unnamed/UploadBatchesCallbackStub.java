/*
 * Binder callback that receives upload batches from a measurement service and hands them to a
 * waiting thread through a shared AtomicReference. onTransact accepts transaction code 2 only. It
 * unparcels a zzoq, checks that the parcel was fully read, and passes it to onUploadBatches. That
 * method logs a count from the parcel, stores the parcel in resultRef and wakes waiters, all while
 * holding resultRef's monitor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {
    public final UploadCoordinator owner;
    public final AtomicReference resultRef;

    public UploadBatchesCallbackStub(UploadCoordinator capturedOwner, AtomicReference capturedResultRef) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = capturedResultRef;
        this.owner = capturedOwner;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        zzoq uploadBatchesParcel;
        // Any other code returns false, so this stub leaves it unhandled.
        if (code != 2) {
            return false;
        }
        uploadBatchesParcel = (zzoq) ParcelUtils.createParcelable(data, zzoq.CREATOR);
        // Runs before onUploadBatches, so a parcel with leftover data is checked before anything
        // is stored.
        ParcelUtils.checkFullyRead(data);
        onUploadBatches(uploadBatchesParcel);
        return true;
    }

    @Override
    public final void onUploadBatches(zzoq uploadBatchesParcel) {
        AtomicReference atomicReference = this.resultRef;
        // notifyAll below needs this monitor to be held, or it throws
        // IllegalMonitorStateException. A waiter synchronized on the same reference is woken only
        // after the parcel is set.
        synchronized (atomicReference) {
            MeasurementHost appMeasurement = (MeasurementHost) owner.host;
            MeasurementLogger logger = appMeasurement.logger;
            MeasurementHost.checkInitialized(logger);
            logger.debug.log(uploadBatchesParcel.a.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(uploadBatchesParcel);
            // Wakes the thread waiting for the batches.
            atomicReference.notifyAll();
        }
    }
}
