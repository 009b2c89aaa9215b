/*
 * Moves a map marker along the path from a start position to an end position as a ValueAnimator
 * advances, together with its optional circle and, when the marker is selected, its info window.
 * Each frame computes one point and applies it to all three.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

public final class MarkerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarkerIconRenderer markerHolder;
    public final LatLng startPos;
    public final LatLng endPos;
    public final Circle circle;
    public final WearerMapController presenter;
    public final String markerId;

    public MarkerAnimationListener(MarkerIconRenderer markerHolder, LatLng startPos, LatLng endPos, Circle circle, WearerMapController wearerMapController, String markerId) {
        this.markerHolder = markerHolder;
        this.startPos = startPos;
        this.endPos = endPos;
        this.circle = circle;
        presenter = wearerMapController;
        this.markerId = markerId;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Calling getClass forces a NullPointerException on a null animator.
        animator.getClass();
        MarkerIconRenderer markerHolder = this.markerHolder;
        // Frames are skipped while the holder has no marker yet.
        if(markerHolder.marker != null) {
            double fraction = animator.getAnimatedFraction();

            // Interpolates on the sphere by the animated fraction: 0 gives startPos, 1 gives
            // endPos and 0.5 gives a point midway between them.
            LatLng newLatLng = SphericalUtil.interpolate(startPos, endPos, fraction);
            newLatLng.getClass();

            Marker marker = markerHolder.marker;
            if(marker != null) {
                marker.setPosition(newLatLng);
            }
            Circle circle = this.circle;
            if(circle != null) {
                circle.setCenter(newLatLng);
            }
            WearerMapController wearerMapController = presenter;
            // The info window follows only the marker whose id is currently selected.
            if(wearerMapController.selection.isSelected(markerId)) {
                MarkerInfoWindow markerInfoWindow = wearerMapController.infoWindow;
                if(markerInfoWindow != null) {
                    markerInfoWindow.moveTo(newLatLng);
                }
            }
        }
    }
}
