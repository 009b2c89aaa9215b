// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK, not
// served here): fetchPlace looks the id up among Places.getLocalPlaces().
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

public class PlacesClient {

    /**
     * Unlike the SDK, this searches Places.getLocalPlaces() and fails the task when no id matches.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : Places.getLocalPlaces()) {
            if (request.getPlaceId().equals(place.getId())) {
                return Tasks.forResult(new FetchPlaceResponse(place.withFields(request.getPlaceFields())));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
    }
}
