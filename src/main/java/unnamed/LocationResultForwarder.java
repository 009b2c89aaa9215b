/*
 * Location callback that copies each location in a delivered result, in list order, into the
 * listener's locationUpdates holder.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultForwarder extends LocationCallback {
    public final LocationHandler listener;

    public LocationResultForwarder(LocationHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        locationResult.getClass();
        // When one result holds several locations, the last one in the list is the final value
        // set.
        for (Location location : (List<Location>) locationResult.getLocations()) {
            this.listener.locationUpdates.setValue(location);
        }
    }
}
