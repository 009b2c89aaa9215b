/*
 * Map helpers for the location history screen. createDrawableIcon draws a drawable resource at its
 * intrinsic size onto an ARGB bitmap, can rescale it, and returns it as a marker icon.
 * addDirectionMarkers places rotated markers about every 100 metres between the first two polyline
 * points. It adds each created marker to the caller's list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public abstract class RouteMarkers {
    public static BitmapDescriptor createDrawableIcon(int drawableResId, LocationHistoryActivity activity, Integer width, Integer height) {
        Bitmap scaledBitmap;
        Timber.d(null, new Object[0]);
        // A missing drawable falls back to the map's default marker instead of failing.
        Drawable drawable = activity.getDrawable(drawableResId);
        if (drawable != null) {
            // Bounds must match the intrinsic size before drawing, or the drawable paints into an
            // empty rectangle. A drawable with no intrinsic size reports -1, and createBitmap
            // rejects that.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(bitmapCreateBitmap));
            // The bitmap is rescaled only when both width and height are given. Filtering is off,
            // so pixels are not smoothed.
            if (width != null && height != null) {
                Timber.d((String) null);
                scaledBitmap = Bitmap.createScaledBitmap(bitmapCreateBitmap, width.intValue(), height.intValue(), false);
                BitmapDescriptor bitmapDescriptorFromScaled = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
                bitmapDescriptorFromScaled.getClass();
                return bitmapDescriptorFromScaled;
            } else {
                BitmapDescriptor bitmapDescriptorFromBitmap = BitmapDescriptorFactory.fromBitmap(bitmapCreateBitmap);
                bitmapDescriptorFromBitmap.getClass();
                return bitmapDescriptorFromBitmap;
            }
        } else {
            BitmapDescriptor bitmapDescriptorDefaultMarker = BitmapDescriptorFactory.defaultMarker();
            bitmapDescriptorDefaultMarker.getClass();
            return bitmapDescriptorDefaultMarker;
        }
    }

    public static void addDirectionMarkers(PolylineOptions polylineOptions, GoogleMap googleMap, ArrayList arrayList, BitmapDescriptor bitmapDescriptor, String str, boolean z) {
        googleMap.getClass();
        Timber.d(null, new Object[0]);
        List<LatLng> points = polylineOptions.getPoints();
        points.getClass();
        // Fewer than two points leave no segment, so no marker is added. Only the first two points
        // are ever used.
        if (points.size() < 2) {
            return;
        }
        LatLng latLng = (LatLng) points.get(0);
        LatLng latLng2 = (LatLng) points.get(1);
        latLng.getClass();
        latLng2.getClass();
        double dComputeDistanceBetween = SphericalUtil.computeDistanceBetween(latLng, latLng2);
        // The marker count is the distance divided by 100 and truncated, with a minimum of 1. When
        // z is false, the first 50 m are left out. For example, 370 m gives 3 either way, while
        // 120 m gives 1 with z true and 1 with z false (70/100 truncates to 0, raised to 1).
        int iMax = Math.max(1, (int) ((z ? dComputeDistanceBetween : Math.max(0.0d, dComputeDistanceBetween - 50.0d)) / 100.0d));
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < iMax; i++) {
            // With z true, markers run from the first point toward the second at fractions
            // (i+1)/(n+1), such as 1/4, 2/4 and 3/4 for n=3. With z false, they run from the
            // second point back toward the first. They start 50 m out and step by (1 - 50/d)/n, so
            // the last one stays short of the first point.
            arrayList2.add(z ? SphericalUtil.interpolate(latLng, latLng2, (i + 1.0d) / (iMax + 1)) : SphericalUtil.interpolate(latLng2, latLng, (50.0d / dComputeDistanceBetween) + (((1.0d - (50.0d / dComputeDistanceBetween)) * i) / iMax)));
        }
        int size = arrayList2.size();
        int i2 = 0;
        while (i2 < size) {
            // Each marker's heading is measured from the previous marker. For the first marker it
            // is measured from the start point, which is the first point when z is true and the
            // second point when z is false.
            LatLng latLng3 = i2 == 0 ? z ? latLng : latLng2 : (LatLng) arrayList2.get(i2 - 1);
            LatLng latLng4 = (LatLng) arrayList2.get(i2);
            latLng3.getClass();
            // computeHeading gives -180 to 180. Adding 360 and taking the modulo maps this to 0 to
            // 360, so for example -90 becomes 270.
            double dComputeHeading = (SphericalUtil.computeHeading(latLng3, latLng4) % 360.0d) + 360.0d;
            // Anchoring at the icon centre makes the rotation turn the icon about the route point.
            Marker markerAddMarker = googleMap.addMarker(new MarkerOptions().position(latLng4).icon(bitmapDescriptor).anchor(0.5f, 0.5f).rotation((float) (dComputeHeading % 360.0d)));
            if (markerAddMarker != null) {
                arrayList.add(markerAddMarker);
                Timber.d(null, new Object[0]);
            }
            i2++;
        }
    }
}
