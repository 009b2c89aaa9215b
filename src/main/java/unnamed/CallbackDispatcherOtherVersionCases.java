/*
 * Handles the result of the place autocomplete screen for the subscription form. An OK result
 * reads the picked prediction and session token from the intent, then fetches that place's
 * formatted address and address components. An error result logs the status code and shows a long
 * toast. A cancelled result only logs a warning. Every kind value falls into the single default
 * branch.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.ui.fragments.forms.SubscriptionFormFragment;
import java.util.List;
import kotlin.collections.ArraysKt;
import timber.log.Timber;

/**
 * The default branch of CallbackDispatcher.onActivityResult, moved out: the address picker result of another version
 * of the subscription form, which looked the chosen place up through an AddressLookupCallback (missing); the current
 * SubscriptionFormFragment registers its own picker and fetches the place itself, and nothing creates this branch.
 * Left out of the build, see README.
 */
public final class CallbackDispatcherOtherVersionCases {
    /**
     * Not used to pick behaviour: the switch has only a default branch.
     */
    public final int kind;

    /**
     * Must be a SubscriptionFormFragment; the cast is in the default branch.
     */
    public final Object target;

    public CallbackDispatcherOtherVersionCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onActivityResult(Object obj) {
        AutocompletePrediction prediction;
        int i = this.kind;
        // Logged in place of a status code when the error intent carries no status extra.
        String str = "unknown status";
        Object obj2 = str;
        Place.Field field = Place.Field.ADDRESS_COMPONENTS;
        Place.Field field2 = Place.Field.FORMATTED_ADDRESS;
        Object obj3 = this.target;
        switch (i) {
            default:
                SubscriptionFormFragment subscriptionFormFragment = (SubscriptionFormFragment) obj3;
                ActivityResult activityResult3 = (ActivityResult) obj;
                // Throws NullPointerException when the result itself is null.
                activityResult3.getClass();
                Intent intent2 = activityResult3.getData();
                int i5 = activityResult3.getResultCode();
                // -1 is Activity.RESULT_OK.
                if (i5 == -1) {
                    // An OK result without an intent ends without logging or fetching.
                    if (intent2 != null) {
                        prediction = (AutocompletePrediction) intent2.getParcelableExtra("places/selected_prediction");
                        // Without a selected prediction, nothing is fetched; the failure is only
                        // logged.
                        if (prediction == null) {
                            Timber.Forest pedometerRepository5 = Timber.Forest;
                            Object[] objArr5 = new Object[0];
                            pedometerRepository5.getClass();
                            Timber.wtf(null, objArr5);
                            return;
                        }
                        // May be null when the extra is absent; it is passed on as it is.
                        AutocompleteSessionToken sessionToken2 = (AutocompleteSessionToken) intent2.getParcelableExtra("places/session_token");
                        // Requests only two fields, the formatted address then the address
                        // components, which keeps the fetch limited to what the form fills.
                        List<Place.Field> asList = ArraysKt.asList(new Place.Field[]{field2, field});
                        List<Place.Field> list2 = PlacesAutocomplete.fields;
                        String placeId2 = prediction.getPlaceId();
                        // A null place id throws NullPointerException here instead of reaching the
                        // fetch.
                        placeId2.getClass();
                        // The fragment is both the caller and the lookup callback's target, built
                        // with kind 0; the last two arguments are null.
                        PlacesAutocomplete.fetchPlace(subscriptionFormFragment, placeId2, asList, sessionToken2, new AddressLookupCallback(subscriptionFormFragment, 0), null, null);
                        return;
                    }
                    return;
                }
                int i6 = PlaceAutocompleteActivity.RESULT_ERROR;
                // Result code 2 counts as an error, but only when an intent came back.
                if (i5 == 2) {
                    if (intent2 != null) {
                        Status status2 = (Status) intent2.getParcelableExtra("places/status");
                        Timber.Forest pedometerRepository3 = Timber.Forest;
                        // Falls back to the text "unknown status" when no Status was parcelled,
                        // e.g. an intent with no status extra logs that text.
                        Object valueOf = status2 != null ? Integer.valueOf(status2.getStatusCode()) : obj2;
                        valueOf.toString();
                        Object[] objArr3 = new Object[0];
                        pedometerRepository3.getClass();
                        Timber.wtf(null, objArr3);
                        // A length of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(subscriptionFormFragment.getContext(), R.string.toast_error_searching_address, 1).show();
                        return;
                    }
                    return;
                }
                // 0 is Activity.RESULT_CANCELED; a cancel only logs a warning and shows no toast.
                if (i5 == 0) {
                    Timber.Forest pedometerRepository4 = Timber.Forest;
                    Object[] objArr4 = new Object[0];
                    pedometerRepository4.getClass();
                    Timber.w(null, objArr4);
                    return;
                }
                // Any other result code is ignored.
                return;
        }
    }
}
