package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.obvivel.momo.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Place look-ups for the address fields that open the autocomplete screen: the chosen prediction's
 * place is fetched and handed to onPlace.
 */
public final class PlacesAutocomplete {
    /** The fields a geofence needs from its place: the address and where it is. */
    public static final List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION);

    private PlacesAutocomplete() {
    }

    public static void showError(Fragment fragment) {
        Toast.makeText(fragment.requireContext(), R.string.toast_error_searching_address, Toast.LENGTH_LONG).show();
    }

    /**
     * onDismiss runs after onPlace, onError after the error is shown; either may be null.
     */
    public static void fetchPlace(Fragment fragment, String placeId, List<Place.Field> placeFields, AutocompleteSessionToken sessionToken, Function1 onPlace, Function0 onDismiss, Function0 onError) {
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(sessionToken).build();
        Places.createClient(fragment.requireContext()).fetchPlace(request)
                .addOnSuccessListener(response -> {
                    onPlace.invoke(response.getPlace());
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                })
                .addOnFailureListener(e -> {
                    Timber.e(e);
                    if (fragment.isAdded()) {
                        showError(fragment);
                    }
                    if (onError != null) {
                        onError.invoke();
                    }
                });
    }
}
