/*
 * Keeps the map overlays for each tracked wearer, keyed by the wearer's object id: a marker
 * renderer, an accuracy circle, an info snapshot and an optional animator. It also manages which
 * wearer is selected and its info window. attachMap hands over the GoogleMap and builds the info
 * window, and it unlocks a mutex that starts out locked. Longer work is launched as coroutines in
 * a default-dispatcher scope through runInScope and refreshMarkers. selectionState holds a
 * remembered key, the current target and a restore mode. clearSelection drops only the target, so
 * restoreSelection can bring it back, while resetSelection also suppresses restoring. Methods that
 * call googleMap directly need attachMap to have run, because the field is null until then.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class WearerMapController {
    /**
     * Null until attachMap; every direct camera, marker or circle call below goes through it.
     */
    public GoogleMap googleMap;

    public final Context context;
    /**
     * Maps a user id to its MarkerIconRenderer; addWatchMarker fills it and removeWatch empties it
     * per id.
     */
    public final LinkedHashMap markersById;
    /**
     * Maps a user id to its accuracy Circle. The entry is absent when the wearer has no accuracy
     * value.
     */
    public final LinkedHashMap circlesById;
    /**
     * Maps a user id to the WatchSnapshot recorded when its marker was added.
     */
    public final LinkedHashMap infoById;
    /**
     * Maps a user id to a running ValueAnimator. cancelAnimator and clearAll cancel these as they
     * remove them.
     */
    public final LinkedHashMap animatorsById;
    /**
     * A separate list of marker renderers, apart from markersById; only clearMarkers empties it
     * here.
     */
    public final ArrayList markers;
    public final ArrayList circles;
    public ArrayList pendingWatchers;
    public final MapSelectionState selectionState;

    public MarkerInfoWindow listener;

    public final CoroutineScope scope;
    public final Mutex lock;

    public final int edgePaddingPx;
    public final int bottomPaddingPx;
    public final float focusZoom;
    public final float userZoom;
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
        MapSelectionState state = new MapSelectionState();
        state.target = NoTarget.INSTANCE;
        state.restoreMode = RestoreMode.RESTORE_SUPPRESSED;
        this.selectionState = state;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // Created already locked, so the first unlock happens in attachMap. A kotlinx Mutex throws
        // if it is unlocked while not locked, so attachMap must run only once.
        this.lock = MutexKt.Mutex(true);
        this.edgePaddingPx = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, activity.getResources().getDisplayMetrics()));
        int topBarPx = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.0F, activity.getResources().getDisplayMetrics()));
        // Adds 56dp and the 47dp bar height and converts each to pixels. At density 2.0 that is
        // 112 + 94 = 206 px.
        this.bottomPaddingPx = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0F, activity.getResources().getDisplayMetrics())) + topBarPx;
        this.focusZoom = 17.0F;
        this.userZoom = 16.0F;
        this.strokeDp = 3.0F;
        this.paddingDp = 16.0F;
        this.maxZoomDp = 75.0F;
    }

    /**
     * Takes the map once it is ready: the marker info window goes into the container, and the
     * tasks waiting for the map are let through.
     */
    public final void attachMap(GoogleMap map, ViewGroup container) {
        this.googleMap = map;
        this.listener = new MarkerInfoWindow(container, map);
        this.lock.unlock(null);
    }

    /**
     * Moves the camera only when the current zoom lies outside [min, max]. For example, zoom 18
     * with the range 3..17 jumps to 17, while zoom 12 causes no camera call. coerceIn throws if
     * min > max.
     */
    public static final void clampZoom(WearerMapController controller, float min, float max) {
        float currentZoom = controller.googleMap.getCameraPosition().zoom;
        float clampedZoom = RangesKt.coerceIn(currentZoom, min, max);
        if (clampedZoom != currentZoom) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(clampedZoom);
            controller.googleMap.moveCamera(cameraUpdate);
        }

    }

    /**
     * Unlike clearSelection, this also sets the restore mode to suppressed, so a later
     * restoreSelection will not reselect the remembered key.
     */
    public static final void resetSelection(WearerMapController controller) {
        MapSelectionState state = controller.selectionState;
        state.target = NoTarget.INSTANCE;
        state.restoreMode = RestoreMode.RESTORE_SUPPRESSED;
        MarkerInfoWindow markerInfo = controller.listener;
        if (markerInfo != null) {
            markerInfo.hide();
        }
    }

    /**
     * Returns the first non-null time in the order last location time, then updatedAt, then
     * createdAt. It returns null only when all three are missing.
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

    public static void runInScope(WearerMapController controller, Function0 block) {
        BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MapJob(controller, null, block));
    }

    /**
     * Returns false when the watch user has no permission object. Otherwise it returns true only
     * if the user is active, location is permitted, the wearer is connected and a last known
     * location exists.
     */
    public static boolean canShowLocation(WatchEntry entry, Wearer wearer) {
        WatchUser user = entry.watchUser;
        UserPermission allowed = user.getUserPermission();
        if (allowed == null) {
            user.getObjectId();
            wearer.getObjectId();
            Timber.d((String) null);
            return false;
        } else {
            boolean result = user.getActive() && allowed.getLocation() && wearer.isConnected() && wearer.getLastKnownLocation() != null;
            wearer.getObjectId();
            user.getActive();
            allowed.getLocation();
            wearer.isConnected();
            wearer.getLastKnownLocation();
            Timber.w((String) null);
            return result;
        }
    }

    /**
     * Keeps the key and the restore mode, which lets restoreSelection pick the same user again
     * later.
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
        Timber.w((String) null);
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /**
     * Records the user as both the remembered key and the current target and allows restoring. It
     * then opens the info window at the position with the title.
     */
    public final void select(LatLng position, String userId, String title) {
        MapSelectionState state = this.selectionState;
        state.key = userId;
        state.target = new SelectedTarget(userId);
        state.restoreMode = RestoreMode.RESTORE_ALLOWED;
        MarkerInfoWindow markerInfo = this.listener;
        if (markerInfo != null) {
            markerInfo.show(position, title, false);
        }

    }

    /**
     * Succeeds only if a renderer exists for the id, it has a position and its marker has a
     * snippet. The snippet, set to the last-update text in addWatchMarker, becomes the info-window
     * title.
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

    /**
     * Reselects only when a key is remembered, restoring is allowed and nothing is currently
     * targeted. For example, after clearSelection on user A, the target is NoTarget, the mode is
     * still allowed and the key is still A, so A is reselected if its marker still exists;
     * otherwise the selection is cleared.
     */
    public final void restoreSelection() {
        MapSelectionState state = this.selectionState;
        String key = (String) state.key;
        if (key != null && state.restoreMode == RestoreMode.RESTORE_ALLOWED && state.target instanceof NoTarget && !this.trySelect(key)) {
            this.clearSelection();
        }

    }

    /**
     * A null accuracy removes the circle, a first value creates one, and a later value moves and
     * resizes the existing circle. The radius is in meters.
     */
    public final void updateAccuracyCircle(String userId, LatLng position, Integer accuracy) {
        LinkedHashMap circles = this.circlesById;
        Circle circle = (Circle) circles.get(userId);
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
        // Copies the animators to a list before clearing the map, so the loop does not iterate the
        // map it has just emptied.
        Iterable animatorSnapshot = CollectionsKt.toList(animators.values());
        animators.clear();
        for (ValueAnimator animator : (Iterable<ValueAnimator>) animatorSnapshot) {
            animator.cancel();
        }

        Set ids = this.markersById.keySet();
        // The ids are copied first because removeWatch deletes entries from markersById during the
        // loop.
        Iterator iterator = CollectionsKt.toList(ids).iterator();
        while (iterator.hasNext()) {
            String userId = (String) iterator.next();
            this.removeWatch(userId);
        }

    }

    /**
     * Captures whether the user was selected before any removal, so the info window is hidden only
     * for a selected user.
     */
    public final void removeWatch(String userId) {
        MapSelectionState state = this.selectionState;
        boolean wasSelected = state.hasKey(userId);
        // Cancels the animator before the marker is removed from the map.
        this.cancelAnimator(userId);
        MarkerIconRenderer markerIcon = (MarkerIconRenderer) this.markersById.remove(userId);
        if (markerIcon != null) {
            markerIcon.clearTarget();
            Marker marker = markerIcon.marker;
            if (marker != null) {
                marker.remove();
            }

            // Clears the renderer's marker reference after removing the marker from the map.
            markerIcon.marker = null;
        }

        Circle circle = (Circle) this.circlesById.remove(userId);
        if (circle != null) {
            circle.remove();
        }

        this.infoById.remove(userId);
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

    /**
     * The selection is queued as a task through runInScope rather than done directly on the
     * calling thread.
     */
    public final void selectWatch(String userId) {
        Timber.w((String) null);
        this.markersById.size();
        Timber.w((String) null);
        runInScope(this, new DispatchTask(6, this, userId));
    }

    public final void focusOnWatch(String userId, float zoom) {
        Timber.w((String) null);
        runInScope(this, new FocusWatchAction(this, userId, zoom, 0));
    }

    /**
     * Empties only the markers and circles lists; the per-id maps are left untouched.
     */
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

    /**
     * Picks the date by field presence: last location time, then updatedAt, then createdAt, else
     * the current time. The date is formatted as day number, short month and 12-hour time with a
     * marker, in the default locale and time zone.
     */
    public final String formatLastUpdate(Wearer wearer) {
        Context ctx = this.context;

        try {
            wearer.getObjectId();
            Timber.w((String) null);
            wearer.has("updatedAt");
            Timber.w((String) null);
            wearer.has("createdAt");
            Timber.w((String) null);
            Date updateDate;
            if (wearer.has("lastLocationTime")) {
                updateDate = wearer.getLastLocationTime();
                Objects.toString(updateDate);
                Timber.w((String) null);
            } else if (wearer.has("updatedAt")) {
                updateDate = wearer.getUpdatedAt();
                Objects.toString(updateDate);
                Timber.w((String) null);
            } else if (wearer.has("createdAt")) {
                updateDate = wearer.getCreatedAt();
                Objects.toString(updateDate);
                Timber.w((String) null);
            } else {
                updateDate = new Date();
                updateDate.toString();
                Timber.d((String) null);
            }

            String pattern = "d MMM h:mm a";
            Locale locale = Locale.getDefault(Locale.Category.FORMAT);
            DateFormat format = new SimpleDateFormat(pattern, Objects.requireNonNull(locale));
            format.setTimeZone(TimeZone.getDefault());
            String date = format.format(updateDate);
            Timber.w((String) null);
            String text = ctx.getString(R.string.watch_info_last_update, date);
            Timber.w((String) null);
            return text;
        } catch (Exception e) {
            Timber.v((String) null);
            String text = ctx.getString(R.string.last_update_unavailable);
            Timber.d((String) null);
            return text;
        }
    }

    /**
     * Launches one MapJob that carries onReady and a GeofenceMapLoader over the given wearers in
     * the controller's scope.
     */
    public final void refreshMarkers(List wearers, DispatchTask onReady) {
        wearers.size();
        Timber.w((String) null);
        GeofenceMapLoader loader = new GeofenceMapLoader(this, wearers, 0);
        MapJob action = new MapJob(this, onReady, loader);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
    }

    public final void cancelAnimator(String userId) {
        ValueAnimator animator = (ValueAnimator) this.animatorsById.remove(userId);
        if (animator != null) {
            animator.cancel();
        }

    }

    public final void addWatchMarker(WatchEntry entry, LatLng position) {
        ParseObject watch = entry.watchUser.getWatch();
        if (watch != null) {
            watch.getObjectId();
        }

        Timber.w((String) null);
        Wearer wearer = entry.watchUser.getWatch();
        String userId = wearer.getObjectId();
        position.toString();
        Timber.w((String) null);
        // Removes any existing overlays for this user first, so a re-add never leaves a duplicate
        // marker or circle.
        this.removeWatch(userId);
        String lastUpdate = this.formatLastUpdate(wearer);
        Timber.w((String) null);
        // The 0.5/1.0 anchor puts the bottom-center of the icon on the position. The snippet holds
        // the last-update text that trySelect later uses as the title.
        MarkerOptions options = new MarkerOptions().position(position).anchor(0.5F, 1.0F).snippet(lastUpdate);
        Marker marker = this.googleMap.addMarker(options);
        // If addMarker gives null, the method returns with the user's old overlays already removed
        // and nothing new stored.
        if (marker == null) {
            return;
        }

        marker.getSnippet();
        Timber.w((String) null);
        marker.setTag(new MarkerTag2(userId));
        MarkerStyle style = new MarkerStyle(47.0F, 67.0F, 0.75F);
        Context ctx = this.context;
        MarkerType type = MarkerType.KID;
        MarkerIconRenderer markerIcon = new MarkerIconRenderer(marker, ctx, type, userId, style);
        ParseFile image = wearer.getImage();
        markerIcon.setImageUrl(image != null ? image.getUrl() : null);
        this.markersById.put(userId, markerIcon);
        // Accuracy is read only when the field exists; otherwise null is passed, which removes any
        // circle.
        Integer accuracy = wearer.has("accuracy") ? wearer.getAccuracy() : null;
        this.updateAccuracyCircle(userId, position, accuracy);
        Long updatedAtMillis = latestTimeMillis(wearer);
        ParseFile snapshotImage = wearer.getImage();
        String imageUrl = snapshotImage != null ? snapshotImage.getUrl() : null;
        // Stores the position, the latest time in milliseconds, the accuracy, the image URL and
        // the formatted text under the user id.
        WatchSnapshot info = new WatchSnapshot(position, updatedAtMillis, accuracy, imageUrl, lastUpdate);
        this.infoById.put(userId, info);
    }

    /**
     * Builds a circle with a 5 px stroke in the primary color and a fill in the translucent
     * primary color.
     */
    public final Circle addAccuracyCircle(LatLng position, double radiusMeters) {
        CircleOptions options = new CircleOptions().center(position).radius(radiusMeters).strokeWidth(5.0F);
        Context ctx = this.context;
        return this.googleMap.addCircle(options.strokeColor(ctx.getColor(R.color.colorPrimary))
                .fillColor(ctx.getColor(R.color.colorPrimaryTrans)));
    }
}
