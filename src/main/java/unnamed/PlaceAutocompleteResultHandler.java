/*
 * Turns the result of a Places autocomplete activity for a GeofenceViewFragment into calls to the
 * supplied callbacks. A successful result with a prediction invokes onSelected, then passes the
 * place id, session token, sessionHolder, onDismiss and onError to PlacesAutocomplete.fetchPlace.
 * A successful result without a prediction shows an error and invokes onError. Result code 2
 * invokes onError, and result code 0 invokes onCancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;

import java.util.List;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class PlaceAutocompleteResultHandler
    implements
        ActivityResultCallback
{
    public final Function0
        onError;

    public final Function0
        onCancel;

    public final GeofenceViewFragment
        fragment;

    public final Function0
        onSelected;

    public final GeofenceCallback
        sessionHolder;

    public final Function0
        onDismiss;

    public PlaceAutocompleteResultHandler(
        Function0
            onError,
        Function0
            onCancel,
        GeofenceViewFragment
            fragment,
        Function0
            onSelected,
        GeofenceCallback
            sessionHolder,
        Function0
            onDismiss
    ) {
        this.onError = onError;
        this.onCancel = onCancel;
        this.fragment = fragment;
        this.onSelected = onSelected;
        this.sessionHolder = sessionHolder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onActivityResult(
        Object result
    ) {
        final ActivityResult
            activityResult
                = (ActivityResult) result;

        final List
            placeFields
                = PlacesAutocomplete.fields;

        // Makes a null result fail here with NullPointerException.
        activityResult.getClass();

        final int
            resultCode
                = activityResult.getResultCode();

        final Intent
            data
                = activityResult.getData();

        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK and no data Intent, or with any result code other than RESULT_OK, 2
            // or 0, no callback is invoked.
            if (data != null) {
                final AutocompletePrediction
                    autocompletePrediction
                        = (AutocompletePrediction) data.getParcelableExtra("places/selected_prediction");

                if (autocompletePrediction == null) {
                    final Timber.Forest
                        LOGGER
                            = Timber.Forest;

                    LOGGER.getClass();

                    Timber.d((String) null, new Object[0]);

                    PlacesAutocomplete.showError(fragment);

                    onError.invoke();

                    return;
                }

                // getParcelableExtra returns null when the extra is absent, so the token handed to
                // fetchPlace can be null.
                final AutocompleteSessionToken
                    autocompleteSessionToken
                        = (AutocompleteSessionToken) data.getParcelableExtra("places/session_token");

                // onSelected runs before the place fetch starts, and onDismiss and onError are
                // passed on to fetchPlace rather than invoked here.
                onSelected.invoke();

                final String
                    placeId
                        = autocompletePrediction.getPlaceId();

                // getPlaceId is checked here, so a prediction without a place id throws
                // NullPointerException before fetchPlace is called.
                placeId.getClass();

                PlacesAutocomplete.fetchPlace(
                    fragment,
                    placeId,
                    PlacesAutocomplete.fields,
                    autocompleteSessionToken,
                    sessionHolder,
                    onDismiss,
                    onError
                );

                return;
            }

        } else {
            final Status
                status;

            if (resultCode == 2) {
                if (data != null) {
                    status
                        = (Status) data.getParcelableExtra("places/status");

                    final Timber.Forest
                        LOGGER
                            = Timber.Forest;

                    String
                        str;

                    // Falls back to "unknown status" when either the status extra or its message
                    // is missing.
                    if (status == null
                        || (str = status.getStatusMessage()) == null
                    ) {
                        str = "unknown status";
                    }

                    "Places SDK Error: ".concat(str);

                    LOGGER.getClass();

                    Timber.d((String) null, new Object[0]);

                    PlacesAutocomplete.showError(fragment);
                }

                // onError runs for result code 2 even when there is no data, but the error is
                // shown only when data is present.
                onError.invoke();

                return;

            } else if (resultCode == 0) {
                final Timber.Forest
                    LOGGER
                        = Timber.Forest;

                LOGGER.getClass();

                Timber.d((String) null, new Object[0]);

                onCancel.invoke();

                return;
            }
        }
    }
}
