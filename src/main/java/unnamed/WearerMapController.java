package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchrequests.model.UserPermission;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

/**
 * Places and tracks one marker, accuracy circle, animator and snapshot per user id on the map. The
 * per-id maps and the plain markers/circles lists are cleared separately.
 */
public final class WearerMapController {
    public GoogleMap googleMap;

    public final Context context;
    public final LinkedHashMap markersById;
    public final LinkedHashMap circlesById;
    public final LinkedHashMap infoById;
    public final LinkedHashMap animatorsById;
    public final ArrayList markers;
    public final ArrayList circles;
    public ArrayList pendingWatchers;
    public final BulletRowBinding selectionState;

    public MarkerInfoWindow listener;

    public final ViewScope scope;
    public final MapLock lock;

    public final int edgePaddingPx;
    public final int bottomPaddingPx;
    public final float labelSizeDp;
    public final float anchorOffsetDp;
    public final float strokeDp;
    public final float paddingDp;
    public final float maxZoomDp;

    public WearerMapController(Activity activity) {
        this.markersById = new LinkedHashMap();
        this.circlesById = new LinkedHashMap();
        this.infoById = new LinkedHashMap();
        this.animatorsById = new LinkedHashMap();
        this.context = activity;
        this.markers = new ArrayList();
        this.circles = new ArrayList();
        this.pendingWatchers = new ArrayList();
        BulletRowBinding state = new BulletRowBinding(27);
        state.target = NoTarget.INSTANCE;
        state.restoreMode = RestoreMode.RESTORE_SUPPRESSED;
        this.selectionState = state;
        TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        this.scope = CoroutineUtils.createScope(Defaults.defaultOptions);
        this.lock = new MapLock(true);
        this.edgePaddingPx = MathUtils2.roundToPx(UtilsKt.dpToPx(16.0F, activity));
        int topBarPx = MathUtils2.roundToPx(UtilsKt.dpToPx(47.0F, activity));
        // Each part is rounded to pixels before adding. At density 2.0 this gives 112 + 94 = 206
        // px.
        this.bottomPaddingPx = MathUtils2.roundToPx(UtilsKt.dpToPx(56.0F, activity)) + topBarPx;
        this.labelSizeDp = 17.0F;
        this.anchorOffsetDp = 16.0F;
        this.strokeDp = 3.0F;
        this.paddingDp = 16.0F;
        this.maxZoomDp = 75.0F;
    }

    /**
     * Moves the camera only when the current zoom is outside [min, max], so an in-range zoom
     * causes no camera update.
     */
    public static final void clampZoom(WearerMapController controller, float min, float max) {
        float currentZoom = controller.googleMap.getCameraPosition().zoom;
        float clampedZoom = MathUtils.clamp(currentZoom, min, max);
        if (clampedZoom != currentZoom) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(clampedZoom);
            controller.googleMap.moveCamera(cameraUpdate);
        }

    }

    /**
     * Unlike clearSelection, this also suppresses restore, so restoreSelection will not reselect
     * the last user.
     */
    public static final void resetSelection(WearerMapController controller) {
        BulletRowBinding state = controller.selectionState;
        state.target = NoTarget.INSTANCE;
        state.restoreMode = RestoreMode.RESTORE_SUPPRESSED;
        MarkerInfoWindow markerInfo = controller.listener;
        if (markerInfo != null) {
            markerInfo.hide();
        }
    }

    /**
     * Uses lastLocationTime first, then updatedAt, then createdAt. Returns null only when all
     * three are missing.
     */
    public static Long latestTimeMillis(Wearer wearer) {
        Date lastLocationTime = wearer.getLastLocationTime();
        if (lastLocationTime != null) {
            return lastLocationTime.getTime();
        }
        Date updatedAt = wearer.getUpdatedAt();
        if (updatedAt != null) {
            return updatedAt.getTime();
        }
        Date createdAt = wearer.getCreatedAt();
        if (createdAt != null) {
            return createdAt.getTime();
        }
        return null;
    }

    public static void runInScope(WearerMapController controller, MapTask block) {
        CoroutineLauncher.launch(controller.scope, null, null, new SyncWatchesAction(controller, null, block, null, 6), 3);
    }

    public static boolean canShowLocation(WatchEntry entry, Wearer wearer) {
        WatchUser user = entry.user;
        UserPermission allowed = user.getUserPermission();
        // With no permission object the location is always hidden.
        if (allowed == null) {
            user.getObjectId();
            wearer.getObjectId();
            PedometerRepository.logDebug();
            return false;
        } else {
            // All four must hold: an active user, location permission, a connected wearer and a
            // known last location.
            boolean result = user.getActive() && allowed.getLocation() && wearer.isConnected() && wearer.getLastKnownLocation() != null;
            wearer.getObjectId();
            user.getActive();
            allowed.getLocation();
            wearer.isConnected();
            wearer.getLastKnownLocation();
            PedometerRepository.logWarning();
            return result;
        }
    }

    /**
     * Keeps the key and restore mode, so restoreSelection can bring this user back later.
     */
    public final void clearSelection() {
        this.selectionState.target = NoTarget.INSTANCE;
        MarkerInfoWindow markerInfo = this.listener;
        if (markerInfo != null) {
            markerInfo.hide();
        }

    }

    public final void animateTo(LatLng target, float zoom) {
        target.toString();
        PedometerRepository.logWarning();
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /**
     * The key is kept after deselection, and RESTORE_ALLOWED lets restoreSelection reselect this
     * user.
     */
    public final void select(LatLng position, String userId, String title) {
        BulletRowBinding state = this.selectionState;
        state.key = userId;
        state.target = new SelectedTarget(userId);
        state.restoreMode = RestoreMode.RESTORE_ALLOWED;
        MarkerInfoWindow markerInfo = this.listener;
        if (markerInfo != null) {
            markerInfo.show(position, title, false);
        }

    }

    /**
     * Fails without selecting if the user has no marker, no position or no snippet. The snippet is
     * used as the info-window title.
     */
    public final boolean trySelect(String userId) {
        MarkerIconRenderer markerIcon = (MarkerIconRenderer) this.markersById.get(userId);
        if (markerIcon == null) {
            return false;
        } else {
            LatLng position = markerIcon.getPosition();
            if (position == null) {
                return false;
            } else {
                Marker marker = markerIcon.marker;
                String title = marker != null ? marker.getSnippet() : null;
                if (title == null) {
                    return false;
                } else {
                    this.select(position, userId, title);
                    return true;
                }
            }
        }
    }

    public final void restoreSelection() {
        BulletRowBinding state = this.selectionState;
        String key = (String) state.key;
        // Acts only when a key is remembered, restore is allowed and nothing is selected now. If
        // the marker cannot be reselected, the info window is hidden.
        if (key != null && state.restoreMode == RestoreMode.RESTORE_ALLOWED && state.target instanceof NoTarget && !this.trySelect(key)) {
            this.clearSelection();
        }

    }

    public final void updateAccuracyCircle(String userId, LatLng position, Integer accuracy) {
        LinkedHashMap circles = this.circlesById;
        Circle circle = (Circle) circles.get(userId);
        // A null accuracy removes the circle. Otherwise the existing circle is moved and resized
        // in place rather than recreated.
        if (accuracy == null) {
            if (circle != null) {
                circle.remove();
            }

            circles.remove(userId);
        } else if (circle == null) {
            circles.put(userId, this.addAccuracyCircle(position, accuracy.intValue()));
        } else {
            circle.setCenter(position);
            circle.setRadius(accuracy.intValue());
        }

    }

    public final void clearAll() {
        LinkedHashMap animators = this.animatorsById;
        // The map is emptied before any cancel runs, and the loop iterates a copy, not the live
        // values.
        Iterable animatorSnapshot = CollectionHelpers.toList(animators.values());
        animators.clear();
        for (ValueAnimator animator : (Iterable<ValueAnimator>) animatorSnapshot) {
            animator.cancel();
        }

        Set ids = this.markersById.keySet();
        // Iterates a copy of the keys because removeWatch removes entries from markersById.
        // Walking the live key set would throw ConcurrentModificationException.
        Iterator iterator = CollectionHelpers.toList(ids).iterator();
        while (iterator.hasNext()) {
            String userId = (String) iterator.next();
            this.removeWatch(userId);
        }

    }

    public final void removeWatch(String userId) {
        BulletRowBinding state = this.selectionState;
        // Captured before the target is reset below, because the info window should be hidden only
        // if this user was selected.
        boolean wasSelected = state.hasKey(userId);
        this.cancelAnimator(userId);
        MarkerIconRenderer markerIcon = (MarkerIconRenderer) this.markersById.remove(userId);
        if (markerIcon != null) {
            markerIcon.clearTarget();
            Marker marker = markerIcon.marker;
            if (marker != null) {
                marker.remove();
            }

            markerIcon.marker = null;
        }

        Circle circle = (Circle) this.circlesById.remove(userId);
        if (circle != null) {
            circle.remove();
        }

        this.infoById.remove(userId);
        // Only the target is cleared. The key and restore mode stay, so re-adding this user's
        // marker allows restoreSelection to pick it again.
        if (state.hasKey(userId)) {
            state.target = NoTarget.INSTANCE;
        }

        if (wasSelected) {
            MarkerInfoWindow markerInfo = this.listener;
            if (markerInfo != null) {
                markerInfo.hide();
            }
        }

    }

    public final void selectWatch(String userId) {
        PedometerRepository.logWarning();
        this.markersById.size();
        PedometerRepository.logWarning();
        runInScope(this, new DispatchTask(6, this, userId));
    }

    public final void focusOnWatch(String userId, float zoom) {
        PedometerRepository.logWarning();
        runInScope(this, new FocusWatchAction(this, userId, zoom, 0));
    }

    public final void clearMarkers() {
        ArrayList markers = this.markers;
        Iterator iterator = markers.iterator();

        while (iterator.hasNext()) {
            MarkerIconRenderer markerIcon = (MarkerIconRenderer) iterator.next();
            markerIcon.clearTarget();
            Marker marker = markerIcon.marker;
            if (marker != null) {
                marker.remove();
            }

            markerIcon.marker = null;
        }

        markers.clear();
        ArrayList circles = this.circles;
        Iterator circleIterator = circles.iterator();

        while (circleIterator.hasNext()) {
            Circle circle = (Circle) circleIterator.next();
            circle.remove();
        }

        circles.clear();
    }

    public final String formatLastUpdate(Wearer wearer) {
        Context ctx = this.context;

        try {
            wearer.getObjectId();
            PedometerRepository.logWarning();
            wearer.has("updatedAt");
            PedometerRepository.logWarning();
            wearer.has("createdAt");
            PedometerRepository.logWarning();
            Date updateDate;
            // Falls back in the same order as latestTimeMillis, using field presence. If none is
            // present, the current time is shown.
            if (wearer.has("lastLocationTime")) {
                updateDate = wearer.getLastLocationTime();
                Objects.toString(updateDate);
                PedometerRepository.logWarning();
            } else if (wearer.has("updatedAt")) {
                updateDate = wearer.getUpdatedAt();
                Objects.toString(updateDate);
                PedometerRepository.logWarning();
            } else if (wearer.has("createdAt")) {
                updateDate = wearer.getCreatedAt();
                Objects.toString(updateDate);
                PedometerRepository.logWarning();
            } else {
                updateDate = new Date();
                updateDate.toString();
                PedometerRepository.logDebug();
            }

            // In an English locale this renders like "5 Mar 3:07 PM", in the device time zone.
            String pattern = "d MMM h:mm a";
            Locale locale = Locale.getDefault(Locale.Category.FORMAT);
            DateFormat format = new SimpleDateFormat(pattern, Objects.requireNonNull(locale));
            format.setTimeZone(TimeZone.getDefault());
            String date = format.format(updateDate);
            PedometerRepository.logWarning();
            String text = ctx.getString(R.string.watch_info_last_update, date);
            PedometerRepository.logWarning();
            return text;
        } catch (Exception e) {
            PedometerRepository.logTrace();
            String text = ctx.getString(R.string.last_update_unavailable);
            PedometerRepository.logDebug();
            return text;
        }
    }

    public final void refreshMarkers(List wearers, DispatchTask onReady) {
        wearers.size();
        PedometerRepository.logWarning();
        GeofenceMapLoader loader = new GeofenceMapLoader(this, wearers, 0);
        SyncWatchesAction action = new SyncWatchesAction(this, onReady, loader, null, 6);
        CoroutineLauncher.launch(this.scope, null, null, action, 3);
    }

    public final void cancelAnimator(String userId) {
        ValueAnimator animator = (ValueAnimator) this.animatorsById.remove(userId);
        if (animator != null) {
            animator.cancel();
        }

    }

    public final void addWatchMarker(WatchEntry entry, LatLng position) {
        ParseObject watch = entry.user.getWatch();
        if (watch != null) {
            watch.getObjectId();
        }

        PedometerRepository.logWarning();
        Wearer wearer = entry.user.getWatch();
        String userId = wearer.getObjectId();
        position.toString();
        PedometerRepository.logWarning();
        // Clears any previous marker, circle, animator and snapshot for this id, so calling again
        // replaces them rather than duplicating.
        this.removeWatch(userId);
        String lastUpdate = this.formatLastUpdate(wearer);
        PedometerRepository.logWarning();
        // Anchor (0.5, 1.0) puts the bottom-centre of the icon on the position. The snippet holds
        // the last-update text that trySelect uses as the title.
        MarkerOptions options = new MarkerOptions().position(position).anchor(0.5F, 1.0F).snippet(lastUpdate);
        Marker marker = this.googleMap.addMarker(options);
        if (marker == null) {
            // The old marker is already removed at this point. A null marker leaves this user with
            // no marker, circle or snapshot.
            return;
        }

        marker.getSnippet();
        PedometerRepository.logWarning();
        marker.setTag(new MarkerTag2(userId));
        MarkerStyle style = new MarkerStyle(47.0F, 67.0F, 0.75F);
        Context ctx = this.context;
        MarkerType type = MarkerType.CHILD;
        MarkerIconRenderer markerIcon = new MarkerIconRenderer(marker, ctx, type, userId, style);
        ParseFile image = wearer.getImage();
        markerIcon.setImageUrl(image != null ? image.getUrl() : null);
        this.markersById.put(userId, markerIcon);
        // Accuracy is read only when the field exists. Otherwise null removes any accuracy circle.
        Integer accuracy = wearer.has("accuracy") ? wearer.getAccuracy() : null;
        this.updateAccuracyCircle(userId, position, accuracy);
        Long updatedAtMillis = latestTimeMillis(wearer);
        ParseFile snapshotImage = wearer.getImage();
        String imageUrl = snapshotImage != null ? snapshotImage.getUrl() : null;
        WatchSnapshot info = new WatchSnapshot(position, updatedAtMillis, accuracy, imageUrl, lastUpdate);
        this.infoById.put(userId, info);
    }

    /**
     * The radius is in metres and the stroke width is in screen pixels.
     */
    public final Circle addAccuracyCircle(LatLng position, double radiusMeters) {
        CircleOptions options = new CircleOptions().center(position).radius(radiusMeters).strokeWidth(5.0F);
        Context ctx = this.context;
        return this.googleMap.addCircle(options.strokeColor(ctx.getColor(R.color.colorPrimary))
                .fillColor(ctx.getColor(R.color.colorPrimaryTrans)));
    }
}
