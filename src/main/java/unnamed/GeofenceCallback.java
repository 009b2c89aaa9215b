/*
 * One Function1 implementation serving five callbacks of a geofence screen, selected by kind and
 * each returning Unit. Kind 0 takes a location, 1 a loading flag, 2 and 3 a coordinate or number
 * that only trigger refreshGeofence, and any other kind a chosen place. Kind 0 and the place path
 * both write selectedLatLng and publish it through selectedLatLngData, but kind 0 does so only
 * while the search text is null or blank, so a non-blank place address stops later locations from
 * replacing the pick.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;
import com.obvivel.momo.utils.ui.activityindicator.ActivityIndicatorDialogFragment;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class GeofenceCallback implements Function1 {
    public final int kind;
    public final GeofenceViewFragment fragment;

    public GeofenceCallback(GeofenceViewFragment geofenceViewFragment, int i) {
        this.kind = i;
        this.fragment = geofenceViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        GeofenceViewFragment geofenceViewFragment = this.fragment;
        switch (i) {
            case 0:
                Location location = (Location) obj;
                CharSequence charSequence = (CharSequence) geofenceViewFragment.searchText.getValue();
                if (charSequence == null || StringsKt.isBlank(charSequence)) {
                    // A null location yields the point 0, 0.
                    geofenceViewFragment.selectedLatLng = new LatLng(location != null ? location.getLatitude() : 0.0d, location != null ? location.getLongitude() : 0.0d);
                    geofenceViewFragment.selectedLatLngData.setValue(geofenceViewFragment.selectedLatLng);
                }
                return unit;
            case 1:
                boolean wasShowing = false;
                if (((Boolean) obj).booleanValue()) {
                    androidx.fragment.app.FragmentActivity activity = geofenceViewFragment.getActivity();
                    if (activity != null) {
                        androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The indicator is shown only when both the activity and its fragment
                        // manager are present; otherwise the call is dropped.
                        if (supportFragmentManager != null) {
                            ActivityIndicatorHelper.showActivityIndicator(supportFragmentManager);
                        }
                    }
                } else {
                    // Whether the indicator dialog was added is read before dismissing it, and the
                    // back stack is popped only in that case.
                    androidx.fragment.app.Fragment dialog = ActivityIndicatorDialogFragment.instance;
                    if (dialog != null && dialog.isAdded()) {
                        wasShowing = true;
                    }
                    Timber.w((String) null, new Object[0]);
                    ActivityIndicatorHelper.dismissActivityIndicator();
                    if (wasShowing) {
                        NavHostFragment.findNavController(geofenceViewFragment).popBackStack();
                    }
                }
                return unit;
            case 2:
                // The value is cast but not used; a value of another type throws
                // ClassCastException.
                LatLng latLng = (LatLng) obj;
                geofenceViewFragment.refreshGeofence();
                return unit;
            case 3:
                Integer num = (Integer) obj;
                geofenceViewFragment.refreshGeofence();
                return unit;
            default:
                Place place = (Place) obj;
                // Throws NullPointerException for a null place.
                place.getClass();
                geofenceViewFragment.searchText.setValue(place.getAddress());
                geofenceViewFragment.getBinding().editTextAddress.setText(place.getAddress());
                geofenceViewFragment.getBinding().tilAddress.setError(null);
                LatLng placeLatLng = place.getLatLng();
                // A place without coordinates updates the address text but leaves the selected
                // point as it was.
                if (placeLatLng != null) {
                    geofenceViewFragment.selectedLatLng = placeLatLng;
                    geofenceViewFragment.selectedLatLngData.setValue(placeLatLng);
                }
                return unit;
        }
    }
}
