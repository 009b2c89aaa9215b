package com.obvivel.momo.utils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

/** Moves a point in a straight line between two positions, for MapAnimator's route animation. */
public class LatLngEvaluator implements TypeEvaluator<LatLng> {

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double lat = (endValue.latitude - startValue.latitude) * fraction + startValue.latitude;
        double lng = (endValue.longitude - startValue.longitude) * fraction + startValue.longitude;
        return new LatLng(lat, lng);
    }
}
