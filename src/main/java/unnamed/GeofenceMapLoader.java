/*
 * Rebuilds one layer of a WearerMapController's map from a captured list when invoked as a Kotlin
 * Function0, with kind choosing the layer. Kind 0 reads the list as watch entries: it starts from
 * clearAll, adds a marker for each watch that may be shown and has a location, stores a copy of
 * the list and restores the selection. Any other kind reads it as geofences: it clears markers,
 * adds a centred marker and a circle per geofence to the controller's lists, then reconciles the
 * current selection with the new markers. The geofence branch throws if the controller's googleMap
 * has not been assigned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.parse.ParseGeoPoint;
import com.obvivel.momo.R;
import com.obvivel.momo.geofences.model.Geofence;
import com.obvivel.momo.models.Wearer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;

public final class GeofenceMapLoader implements Function0 {
    /**
     * Branch selector: 0 rebuilds watch markers, and every other value rebuilds geofences.
     */
    public final int kind;
    public final WearerMapController controller;
    /**
     * Raw list whose element type depends on kind: WatchEntry for 0, Geofence otherwise. An
     * element of the wrong type fails with ClassCastException during iteration.
     */
    public final List items;

    public GeofenceMapLoader(WearerMapController wearerMapController, List list, int i) {
        this.kind = i;
        this.controller = wearerMapController;
        this.items = list;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        WearerMapController wearerMapController = this.controller;
        switch (i) {
            case 0:
                // Place a marker for every watch that may be shown and has a known location
                Timber.Forest pedometerRepository = Timber.Forest;
                wearerMapController.markersById.size();
                wearerMapController.circlesById.size();
                Object[] objArr = new Object[0];
                pedometerRepository.getClass();
                Timber.w((String) null, objArr);
                // Clearing first means markers from an earlier call never remain beside the new
                // ones.
                wearerMapController.clearAll();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    WatchEntry watchEntry = (WatchEntry) it.next();
                    Wearer watch = watchEntry.watchUser.getWatch();
                    Timber.Forest pedometerRepository2 = Timber.Forest;
                    if (watch != null) {
                        watch.getObjectId();
                    }
                    Object[] objArr2 = new Object[0];
                    pedometerRepository2.getClass();
                    Timber.w((String) null, objArr2);
                    // An entry without a watch is only logged. For the rest, canShowLocation
                    // decides, and a watch with no last known location gets no marker.
                    if (watch == null) {
                        Timber.d((String) null);
                    } else if (WearerMapController.canShowLocation(watchEntry, watch)) {
                        ParseGeoPoint lastKnownLocation = watch.getLastKnownLocation();
                        if (lastKnownLocation == null) {
                            watch.getObjectId();
                            Timber.w((String) null);
                        } else {
                            watch.getObjectId();
                            Timber.w((String) null);
                            double latitude = lastKnownLocation.getLatitude();
                            double longitude = lastKnownLocation.getLongitude();
                            wearerMapController.addWatchMarker(watchEntry, new LatLng(latitude, longitude));
                        }
                    }
                }
                Timber.Forest pedometerRepository3 = Timber.Forest;
                Object[] objArr3 = new Object[0];
                pedometerRepository3.getClass();
                Timber.w((String) null, objArr3);
                // The ArrayList constructor copies the list, so later changes to the caller's list
                // do not reach pendingWatchers. restoreSelection runs after every marker is placed
                // so it can find them.
                wearerMapController.pendingWatchers = new ArrayList(list);
                wearerMapController.restoreSelection();
                return unit;
            default:
                // Draw every geofence as a marker with a surrounding circle
                Timber.Forest pedometerRepository4 = Timber.Forest;
                ArrayList arrayList = wearerMapController.markers;
                Context context = wearerMapController.context;
                arrayList.size();
                ArrayList arrayList2 = wearerMapController.circles;
                arrayList2.size();
                Object[] objArr4 = new Object[0];
                pedometerRepository4.getClass();
                Timber.w((String) null, objArr4);
                wearerMapController.clearMarkers();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Geofence geofence = (Geofence) it2.next();
                    Timber.Forest pedometerRepository5 = Timber.Forest;
                    geofence.getName();
                    Object[] objArr5 = new Object[0];
                    pedometerRepository5.getClass();
                    Timber.w((String) null, objArr5);
                    // Every geofence must have a center, since a null getCenter result throws on
                    // the next line.
                    ParseGeoPoint center = geofence.getCenter();
                    double latitude2 = center.getLatitude();
                    double longitude2 = center.getLongitude();
                    LatLng latLng = new LatLng(latitude2, longitude2);
                    String name;
                    // Key for the tag and renderer: a saved geofence uses its objectId, and an
                    // unsaved one uses its name. An unsaved geofence with no name gets the key
                    // unknown_geofence.
                    if (geofence.isNew()) {
                        name = geofence.getName();
                        if (name == null) {
                            name = "unknown_geofence";
                        }
                    } else {
                        name = geofence.getObjectId();
                    }
                    // The snippet is the geofence name inserted into the safe_zone_format string
                    // resource, and it later becomes the info window text.
                    String string = context.getString(R.string.safe_zone_format, geofence.getName());
                    string.getClass();
                    Timber.w((String) null);
                    GoogleMap googleMap = wearerMapController.googleMap;
                    // Reading googleMap before it is assigned throws
                    // UninitializedPropertyAccessException rather than yielding null, so the map
                    // must be ready before invoke.
                    if (googleMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                        throw null;
                    }
                    // Anchor (0.5, 0.5) puts the icon's centre on the geofence centre, which is
                    // also the circle's centre.
                    Marker addMarker = googleMap.addMarker(new MarkerOptions().position(latLng).title(geofence.getName()).snippet(string).anchor(0.5f, 0.5f));
                    // When the map returns no marker the geofence is skipped entirely, so neither
                    // a circle nor a renderer is recorded for it.
                    if (addMarker == null) {
                        continue;
                    } else {
                        name.getClass();
                        addMarker.setTag(new MarkerTag(name, geofence.getName()));
                        Context context2 = wearerMapController.context;
                        MarkerStyle markerStyle = new MarkerStyle(36.0f, 50.0f, 0.64f);
                        MarkerIconRenderer markerIconRenderer = new MarkerIconRenderer(addMarker, context2, MarkerType.GEOFENCE, name, markerStyle);
                        markerIconRenderer.setImageUrl(null);
                        addMarker.getSnippet();
                        Timber.w((String) null);
                        GoogleMap googleMap2 = wearerMapController.googleMap;
                        if (googleMap2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        // The radius is in metres, as GoogleMap circles expect. Stroke and fill
                        // colours come from the colorSecondary and colorSecondaryTrans resources.
                        Circle addCircle = googleMap2.addCircle(new CircleOptions().center(latLng).radius(geofence.getRadius()).strokeWidth(5.0f).strokeColor(context.getColor(R.color.colorSecondary)).fillColor(context.getColor(R.color.colorSecondaryTrans)));
                        addCircle.getClass();
                        // Circle and renderer are appended together, so both lists grow by one per
                        // drawn geofence and stay index-aligned.
                        arrayList2.add(addCircle);
                        arrayList.add(markerIconRenderer);
                    }
                }
                Timber.Forest pedometerRepository6 = Timber.Forest;
                arrayList.size();
                Object[] objArr6 = new Object[0];
                pedometerRepository6.getClass();
                Timber.w((String) null, objArr6);
                // Drop the selection if its geofence is gone, otherwise show its info window again
                MapSelectionState bulletRowBinding = wearerMapController.selectionState;
                Target target = (Target) bulletRowBinding.target;
                NamedTarget namedTarget = target instanceof NamedTarget ? (NamedTarget) target : null;
                if (namedTarget != null) {
                    String str = namedTarget.name;
                    // The selected key is checked against the url field of every renderer drawn in
                    // this pass.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        linkedHashSet.add(((MarkerIconRenderer) it3.next()).url);
                    }
                    Target target2 = (Target) bulletRowBinding.target;
                    NamedTarget namedTarget2 = target2 instanceof NamedTarget ? (NamedTarget) target2 : null;
                    // A selected key absent from that set resets the selection to NoTarget. For
                    // example, selection abc with urls x and y is dropped.
                    if (namedTarget2 != null && !linkedHashSet.contains(namedTarget2.name)) {
                        bulletRowBinding.target = NoTarget.INSTANCE;
                    }
                    // The target is compared with a fresh NamedTarget built from str, the name
                    // read before any reset. When they differ, the else branch hides the info
                    // window.
                    if (Intrinsics.areEqual((Target) bulletRowBinding.target, new NamedTarget(str))) {
                        MarkerIconRenderer markerIconRenderer2;
                        Iterator it4 = arrayList.iterator();
                        // Linear search for the first renderer whose url equals the selected key.
                        while (true) {
                            if (it4.hasNext()) {
                                Object next = it4.next();
                                if (((MarkerIconRenderer) next).url.equals(str)) {
                                    markerIconRenderer2 = (MarkerIconRenderer) next;
                                    break;
                                }
                            } else {
                                markerIconRenderer2 = null;
                                break;
                            }
                        }
                        MarkerIconRenderer markerIconRenderer3 = markerIconRenderer2;
                        // A missing renderer, position, marker or snippet each clears the
                        // selection instead of showing an incomplete window.
                        if (markerIconRenderer3 == null) {
                            wearerMapController.clearSelection();
                            return unit;
                        }
                        LatLng position = markerIconRenderer3.getPosition();
                        if (position == null) {
                            wearerMapController.clearSelection();
                            return unit;
                        }
                        Marker marker = markerIconRenderer3.marker;
                        if (marker != null) {
                            String snippet = marker.getSnippet();
                            if (snippet == null) {
                                wearerMapController.clearSelection();
                                return unit;
                            } else {
                                MarkerInfoWindow selectionListener = wearerMapController.listener;
                                if (selectionListener != null) {
                                    // The listener may be null, in which case the selection is
                                    // kept but no window is shown.
                                    selectionListener.show(position, snippet, true);
                                }
                                return unit;
                            }
                        } else {
                            wearerMapController.clearSelection();
                            return unit;
                        }
                    } else {
                        MarkerInfoWindow markerInfoWindow2 = wearerMapController.listener;
                        if (markerInfoWindow2 != null) {
                            markerInfoWindow2.hide();
                        }
                    }
                }
                // Reached when no NamedTarget is selected, and the info window is then left as it
                // was.
                return unit;
        }
    }
}
