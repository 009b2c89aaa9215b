/*
 * Binder callback stub that, for transaction code 1, reads a Status and a Location from the parcel
 * and passes both with its TaskCompletionSource to LocationStatusDispatcher.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationStatusCallback extends BinderStub {
    public final TaskCompletionSource taskSource;

    public LocationStatusCallback(TaskCompletionSource source) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 4);
        this.taskSource = source;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel) {
        if (code == 1) {
            // The read order must match how the parcel was written: Status first, then Location.
            Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
            Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
            ParcelUtils.ensureAtEnd(parcel);
            LocationStatusDispatcher.dispatch(status, location, this.taskSource);
            return true;
        }
        // Any other code is reported as unhandled.
        return false;
    }
}
