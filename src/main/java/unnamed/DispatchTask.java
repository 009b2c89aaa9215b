/*
 * Runs one action chosen by kind, each action using the two stored arguments. Kind 5 applies one
 * watch entry update to a WearerMapController and ends in one of four ways: it removes the
 * wearer's marker, adds a new marker, snaps the marker to the new fix, or animates it there. Kind
 * 6 records and applies a map marker selection. Kind 11 retries the first card focus in
 * MainActivity. Kind 12 marks the map as ready and runs an observer. Kind 14 builds a WebRTC
 * PeerConnection. Every kind returns Unit.INSTANCE except 14, which returns the new connection or
 * null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;



import org.webrtc.PeerConnection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several unrelated actions chosen by kind. Each case casts first and second to its
 * own types, so a kind paired with other argument types throws ClassCastException.
 */
public final class DispatchTask implements Function0 {
    /**
     * Only 5, 6, 11, 12 and 14 are handled; any other value makes invoke throw
     * IllegalArgumentException.
     */
    public final int kind;
    /**
     * For kinds 5, 6, 11 and 14 this is the object acted on, and second carries the input for that
     * action.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 5: {
                // Kind 5: first is the map controller and second is the updated watch entry.
                WearerMapController wearerMapController = (WearerMapController) this.first;
                WatchEntry watchEntry = (WatchEntry) this.second;
                WatchUser watchUser = watchEntry.watchUser;
                ParseObject watch = watchUser.getWatch();
                String watchId = watch != null ? watch.getObjectId() : null;
                String userId = watchUser.getObjectId();
                ArrayList pendingWatchers = wearerMapController.pendingWatchers;
                // This is a linear search for a pending entry with the same watch object id or the
                // same user object id; index ends at -1 when there is no match. Two entries whose
                // watches are both null also match, because areEqual(null, null) is true.
                Iterator it = pendingWatchers.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    WatchEntry otherEntry = (WatchEntry) it.next();
                    ParseObject otherWatch = otherEntry.watchUser.getWatch();
                    String otherWatchId = otherWatch != null ? otherWatch.getObjectId() : null;
                    if (Intrinsics.areEqual(otherWatchId, watchId) || Intrinsics.areEqual(otherEntry.watchUser.getObjectId(), userId)) {
                        break;
                    }
                    index++;
                }
                // A match is replaced at its position and anything else is appended. For example,
                // with pending [A, B] where B shares the watch id, B's slot at index 1 gets the
                // new entry.
                if (index >= 0) {
                    pendingWatchers.set(index, watchEntry);
                } else {
                    pendingWatchers.add(watchEntry);
                }
                // The entry is already stored in pendingWatchers, so it stays recorded even when
                // an early return below draws nothing.
                Wearer wearer = watchUser.getWatch();
                if (wearer == null) {
                    Timber.d((String) null, new Object[0]);
                    return Unit.INSTANCE;
                }
                String wearerId = wearer.getObjectId();
                // A hidden location or a missing last known location removes this wearer's marker.
                // getClass() on the id throws NullPointerException if the object id is null.
                if (!WearerMapController.canShowLocation(watchEntry, wearer)) {
                    wearerId.getClass();
                    wearerMapController.removeWatch(wearerId);
                    wearerMapController.restoreSelection();
                    return Unit.INSTANCE;
                }
                ParseGeoPoint lastKnownLocation = wearer.getLastKnownLocation();
                if (lastKnownLocation == null) {
                    wearerId.getClass();
                    wearerMapController.removeWatch(wearerId);
                    wearerMapController.restoreSelection();
                    return Unit.INSTANCE;
                }
                LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                LinkedHashMap infoById = wearerMapController.infoById;
                Wearer currentWearer = watchUser.getWatch();
                if (currentWearer == null) {
                    wearerMapController.restoreSelection();
                    return Unit.INSTANCE;
                }
                String markerId = currentWearer.getObjectId();
                // When no renderer exists yet, a marker is created at the new fix and the method
                // returns. Only markers already on the map get updated or moved below.
                MarkerIconRenderer markerIconRenderer = (MarkerIconRenderer) wearerMapController.markersById.get(markerId);
                if (markerIconRenderer == null) {
                    wearerMapController.addWatchMarker(watchEntry, latLng);
                    wearerMapController.restoreSelection();
                    return Unit.INSTANCE;
                }
                String str = wearerMapController.formatLastUpdate(currentWearer);
                // The previous snapshot must be read before the put below replaces it, because its
                // position and time drive the speed estimate.
                WatchSnapshot watchSnapshot = (WatchSnapshot) infoById.get(markerId);
                Long timeMillis = WearerMapController.latestTimeMillis(currentWearer);
                // A null accuracy here means the wearer has no "accuracy" field, and later this
                // removes the accuracy circle.
                Integer accuracy = currentWearer.has("accuracy") ? Integer.valueOf(currentWearer.getAccuracy()) : null;
                ParseFile image = currentWearer.getImage();
                String imageUrl = image != null ? image.getUrl() : null;
                WatchSnapshot watchSnapshot2 = new WatchSnapshot(latLng, timeMillis, accuracy, imageUrl, str);
                infoById.put(markerId, watchSnapshot2);
                markerIconRenderer.setImageUrl(imageUrl);
                Marker marker = markerIconRenderer.marker;
                if (marker != null) {
                    marker.setSnippet(str);
                }
                // Movement starts from where the marker is drawn now. It falls back to the new fix
                // if the renderer has no position.
                LatLng position = markerIconRenderer.getPosition();
                if (position == null) {
                    position = latLng;
                }
                LatLng previousPosition = watchSnapshot != null ? watchSnapshot.position : null;
                Long previousTime = watchSnapshot != null ? watchSnapshot.timeMillis : null;
                // Moves shorter than 8 m or longer than 2000 m snap with no animation. Any
                // distance in between is animated.
                double computeDistanceBetween = SphericalUtil.computeDistanceBetween(position, latLng);
                MoveAnimationPlan plan;
                if (!(computeDistanceBetween < 8.0) && !(computeDistanceBetween > 2000.0)) {
                    // Speed is estimated from the previous fix; falls back to 12 m/s
                    double travelledDistance = SphericalUtil.computeDistanceBetween(previousPosition != null ? previousPosition : position, latLng);
                    Double elapsedSeconds = null;
                    // Elapsed time is set only when both times exist and the new one is strictly
                    // later. For example, 10000 ms and then 14000 ms gives 4.0 s.
                    if (previousTime != null && timeMillis != null && timeMillis.longValue() > previousTime.longValue()) {
                        elapsedSeconds = (timeMillis.longValue() - previousTime.longValue()) / 1000.0;
                    }
                    if (elapsedSeconds != null && !(elapsedSeconds.doubleValue() > 0.0)) {
                        elapsedSeconds = null;
                    }
                    double speed = 12.0;
                    if (elapsedSeconds != null) {
                        double estimated = travelledDistance / elapsedSeconds.doubleValue();
                        // Only a finite, positive estimate replaces the 12 m/s default. For
                        // example, 40 m in 4.0 s gives 10 m/s.
                        if (Math.abs(estimated) <= Double.MAX_VALUE && estimated > 0.0) {
                            speed = estimated;
                        }
                    }
                    // The duration is distance / speed in milliseconds, rounded and clamped to
                    // 500–4000 ms. For example, 30 m at 12 m/s gives 2500 ms, 100 m at 10 m/s
                    // gives 10000 ms and is clamped to 4000, and 9 m at 20 m/s gives 450 ms and is
                    // raised to 500.
                    long duration = RangesKt.coerceIn(MathKt.roundToLong(computeDistanceBetween / speed * 1000.0), 500L, 4000L);
                    plan = new MoveAnimationPlan(true, duration, computeDistanceBetween, speed);
                } else {
                    plan = new MoveAnimationPlan(false, 0L, computeDistanceBetween, 12.0);
                }
                if (plan.animate) {
                    markerId.getClass();
                    LinkedHashMap circlesById = wearerMapController.circlesById;
                    // This branch does nothing when the renderer has no Marker.
                    if (markerIconRenderer.marker != null) {
                        LatLng startPosition = latLng;
                        LatLng currentPosition = markerIconRenderer.getPosition();
                        if (currentPosition != null) {
                            startPosition = currentPosition;
                        }
                        // Any running animator for this marker is cancelled first, so two
                        // animators never drive the same marker. The new one takes its slot in
                        // animatorsById below.
                        wearerMapController.cancelAnimator(markerId);
                        Double targetRadius = accuracy != null ? (double) accuracy.intValue() : null;
                        Circle circle = (Circle) circlesById.get(markerId);
                        // With no accuracy the circle is removed and dropped from the map. With
                        // accuracy but no circle yet, a new circle is created at the start
                        // position with the target radius.
                        if (targetRadius == null) {
                            if (circle != null) {
                                circle.remove();
                            }
                            circlesById.remove(markerId);
                            circle = null;
                        } else if (circle == null) {
                            circle = wearerMapController.addAccuracyCircle(startPosition, targetRadius);
                            circlesById.put(markerId, circle);
                        }
                        Double startRadius;
                        // The start radius comes from the existing circle if there is one, else
                        // from the previous snapshot's accuracy, else from the target. A newly
                        // created circle therefore starts at its target radius and does not grow.
                        if (circle != null) {
                            startRadius = circle.getRadius();
                        } else if (watchSnapshot != null) {
                            Integer previousAccuracy = watchSnapshot.accuracy;
                            if (previousAccuracy != null) {
                                startRadius = (double) previousAccuracy.intValue();
                            } else {
                                startRadius = targetRadius;
                            }
                        } else {
                            startRadius = targetRadius;
                        }
                        long durationMs = plan.durationMs;
                        Timber.w((String) null, new Object[0]);
                        // A linear 0→1 animator runs over the planned duration. The update
                        // listener gets the start position and radius plus the target snapshot and
                        // radius, and the end listener gets the animator itself and the new
                        // snapshot.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(durationMs);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new MarkerMoveUpdateListener(markerIconRenderer, startPosition, watchSnapshot2, circle, startRadius, targetRadius, wearerMapController, markerId));
                        ofFloat.addListener(new MarkerMoveEndListener(wearerMapController, markerId, ofFloat, markerIconRenderer, watchSnapshot2));
                        // The animator is stored by marker id so that a later cancelAnimator for
                        // this id can stop it.
                        wearerMapController.animatorsById.put(markerId, ofFloat);
                        ofFloat.start();
                    }
                } else {
                    markerId.getClass();
                    // Cancelling first stops any earlier animation from overwriting the snapped
                    // position afterwards.
                    wearerMapController.cancelAnimator(markerId);
                    Marker marker2 = markerIconRenderer.marker;
                    if (marker2 != null) {
                        marker2.setPosition(latLng);
                    }
                    wearerMapController.updateAccuracyCircle(markerId, latLng, accuracy);
                    // The info window text and position change only when this marker is the
                    // selected one.
                    if (wearerMapController.selectionState.isSelected(markerId)) {
                        MarkerInfoWindow markerInfoWindow = wearerMapController.listener;
                        if (markerInfoWindow != null) {
                            markerInfoWindow.updateText(str);
                        }
                        MarkerInfoWindow markerInfoWindow2 = wearerMapController.listener;
                        if (markerInfoWindow2 != null) {
                            markerInfoWindow2.moveTo(latLng);
                        }
                    }
                    wearerMapController.restoreSelection();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6: second is the selected marker id and may be null. The id is recorded in
                // selectionState before anything else. A null id, or an id that trySelect rejects,
                // clears the selection.
                WearerMapController wearerMapController2 = (WearerMapController) this.first;
                String selectedId = (String) this.second;
                Unit unit = Unit.INSTANCE;
                wearerMapController2.selectionState.select(selectedId);
                if (selectedId == null) {
                    wearerMapController2.clearSelection();
                    return unit;
                }
                if (wearerMapController2.trySelect(selectedId)) {
                    return unit;
                }
                wearerMapController2.clearSelection();
                return unit;
            }
            case 11: {
                // Kind 11 acts only until the initial focus has been done. The refocus is
                // attempted when the adapter's list is non-empty and either a focus id is pending
                // or the entry can be mapped.
                MainActivity mainActivity = (MainActivity) this.first;
                WatchEntry watchEntry3 = (WatchEntry) this.second;
                if (!mainActivity.initialFocusDone) {
                    WatchCardsAdapter choosePlanAdapter = mainActivity.watchCardsAdapter;
                    if (choosePlanAdapter == null) {
                        // The Kotlin intrinsic always throws, so the throw after it is never
                        // reached. An adapter that was never set therefore surfaces as
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("watchCardsAdapter");
                        throw null;
                    }
                    Collection currentItems = choosePlanAdapter.getCurrentList();
                    currentItems.getClass();
                    if (!currentItems.isEmpty() && (mainActivity.getPendingFocusObjectId() != null || WatchEntries.isMappable(watchEntry3))) {
                        WatchCardsAdapter choosePlanAdapter2 = mainActivity.watchCardsAdapter;
                        if (choosePlanAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watchCardsAdapter");
                            throw null;
                        }
                        List list = choosePlanAdapter2.getCurrentList();
                        list.getClass();
                        // The current list is re-read from the adapter and passed with the reason
                        // tag "watch_update_retry".
                        mainActivity.applyWatchFocus("watch_update_retry", list);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                WatchSelection flag = (WatchSelection) this.first;
                WatchSelectionObserver action = (WatchSelectionObserver) this.second;
                // The flag is set before the action runs, so it reads set even if the action
                // throws.
                flag.mapReady = true;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                RtcClient rtcClient = (RtcClient) this.first;
                PeerObserver observer = (PeerObserver) this.second;
                // A null ICE server list is logged as a count of 0 and still passed to the
                // configuration.
                List iceServers = rtcClient.iceServers;
                Objects.toString(iceServers);
                Timber.w((String) null, new Object[0]);
                String message = "RTCClient: Creating PeerConnection with ICE server count: " + (iceServers != null ? iceServers.size() : 0);
                FirebaseCrashlytics.getInstance().log(message);
                PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
                // TCP candidates are disabled, media is bundled onto one transport with RTCP
                // multiplexed on it, and candidates keep being gathered after the initial set.
                configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                PeerConnection connection = rtcClient.getPeerConnectionFactory().createPeerConnection(configuration, observer);
                // The factory returns null when it cannot create a connection. That null is logged
                // and returned as is, so callers must check it.
                if (connection == null) {
                    Timber.e("RTCClient: Failed to create PeerConnection", new Object[0]);
                }
                return connection;
            }
            default:
                throw new IllegalArgumentException("DispatchTask kind " + kind);
        }
    }
}
