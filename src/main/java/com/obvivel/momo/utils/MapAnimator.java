/*
 * Draws a route on a Google map as a dotted, accent-coloured polyline that grows point by point.
 * animateRoute clears any earlier route and animation, adds a one-point polyline, and starts an
 * ObjectAnimator. That animator feeds values to setRouteIncreaseForward, which appends each one to
 * the polyline. One shared instance keeps the current polyline and animation set between calls.
 */
package com.obvivel.momo.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obvivel.momo.R;

import java.util.Arrays;
import java.util.List;

public class MapAnimator  {

    /**
     * Kept so that the next animateRoute call can stop the running animation before starting a new
     * one.
     */
    private AnimatorSet firstRunAnimSet;

    private Polyline foregroundPolyline;
    private PatternItem DOT = new Dot();
    private PatternItem GAP = new Gap(10);

    // Create a stroke pattern of a gap followed by a dot.
    private List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP, DOT);

    private static MapAnimator mapAnimator;

    private MapAnimator() {
    }

    /**
     * Creates one shared instance on the first call, so route state carries across callers.
     */
    public static MapAnimator getInstance() {
        if (mapAnimator == null) {
            mapAnimator = new MapAnimator();
        }
        return mapAnimator;
    }

    public void animateRoute(Context context, final GoogleMap googleMap, List<LatLng> list) {

        if (firstRunAnimSet == null) {
            firstRunAnimSet = new AnimatorSet();
        } else {
            // Listeners are removed before end(), so ending the old set fires no end callbacks.
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
            firstRunAnimSet = new AnimatorSet();
        }

        if (foregroundPolyline != null)
            foregroundPolyline.remove();

        // Checked after the old polyline is removed, so a list of fewer than two points just
        // clears the route from the map.
        if(list.size() < 2)
            return;

        PolylineOptions polylineOptions = new PolylineOptions().add(list.get(0))
                .color(ContextCompat.getColor(context, R.color.colorAccent)).width(12);
        foregroundPolyline = googleMap.addPolyline(polylineOptions);
        foregroundPolyline.setPattern(PATTERN_POLYLINE_DOTTED);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        // The duration is the point count plus 1415 ms; for 10 points that is 1425 ms.
        valueAnimator.setDuration(list.size() + 1400+ 15);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator trackAnimatorForward = ObjectAnimator.ofObject(MapAnimator.this,
                "routeIncreaseForward", new LatLngEvaluator(), list.toArray());

        trackAnimatorForward.setInterpolator(new AccelerateDecelerateInterpolator());
        trackAnimatorForward.setDuration(list.size() + 1400+ 15);

        // The value animator starts only after the route has finished drawing.
        firstRunAnimSet.playSequentially(trackAnimatorForward,valueAnimator);
        firstRunAnimSet.start();
    }

    // Called by the ObjectAnimator through the "routeIncreaseForward" property.
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void setRouteIncreaseForward(LatLng endLatLng) {
        // Requires animateRoute to have set foregroundPolyline first. The points list is read,
        // extended and written back so the map redraws with the new end point.
        List<LatLng> points = foregroundPolyline.getPoints();
        points.add(endLatLng);
        foregroundPolyline.setPoints(points);
    }
}
