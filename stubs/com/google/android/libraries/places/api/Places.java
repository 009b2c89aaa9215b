// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, not served here):
// holds the places that searches and look-ups answer from; a test or the app's start gives them
// through setLocalPlaces.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static volatile boolean initialized;
    private static final List<Place> localPlaces = new ArrayList<>();

    private Places() {
    }

    /** The one-argument form that the app calls (its key argument is folded in by the minifier). */
    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }

    /** Stand-in only: the places that autocomplete and fetchPlace answer from. */
    public static void setLocalPlaces(List<Place> places) {
        synchronized (localPlaces) {
            localPlaces.clear();
            localPlaces.addAll(places);
        }
    }

    /** Stand-in only: a copy of the places given by setLocalPlaces. */
    public static List<Place> getLocalPlaces() {
        synchronized (localPlaces) {
            return new ArrayList<>(localPlaces);
        }
    }
}
