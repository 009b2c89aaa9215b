/*
 * Six different observers of the location-history screen share this single Function1
 * implementation, and the constructor's index decides which branch invoke runs. The branches
 * handle a newly selected day, a route load result, a selected timeline position, the play/pause
 * state, a loaded wearer, and a raw day value that must become local midnight. None of them keeps
 * its own data; they all read and write the LocationHistoryActivity passed in: its view binding,
 * map, marker map, pointIds list, routes, route animator and displayedIndex. The selection branch
 * only draws once the load branch has filled routes, markers and pointIds. The date branch resets
 * displayedIndex to 0 and clears the map before the timeline is rebuilt.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;
import com.obvivel.momo.models.Wearer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

/**
 * Each instance holds just the two final fields, so one object per observer is created with a
 * different index. Any index outside 0 to 4 falls through to the default branch, which expects a
 * Long.
 */
public final class LocationHistoryCallback implements Function1 {
    /**
     * Selects the branch in invoke. The argument's runtime type must match that branch's cast or a
     * ClassCastException follows: Date for 0, LoadResult for 1 and 4, Integer for 2, Boolean for
     * 3, Long for anything else.
     */
    public final int index;
    /**
     * Nothing is copied out of the activity, so every call acts on its fields as they are at that
     * moment.
     */
    public final LocationHistoryActivity activity;

    public LocationHistoryCallback(int index, LocationHistoryActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        LocationHistoryActivity activity = this.activity;
        switch (index) {
            case 0: {
                Date date = (Date) value;
                Objects.toString(date);
                Timber.d((String) null);
                // Style 1 is DateFormat.LONG, so the chip shows the long form of the date in the
                // user's formatting locale and the default time zone.
                DateFormat dateFormat = DateFormat.getDateInstance(1, Locale.getDefault(Locale.Category.FORMAT));
                dateFormat.setTimeZone(TimeZone.getDefault());
                UserSettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Chip) binding.dateChip).setText(dateFormat.format(date));
                // Playback is switched off, map objects are removed and any running route
                // animation is cancelled before the new day's data comes in, so no marker keeps
                // moving along a route from the previous day.
                activity.getViewModel().isPlaying.postValue(Boolean.FALSE);
                activity.clearMapObjects();
                ValueAnimator valueAnimator = activity.routeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                // The camera is only stopped once the map is ready, because googleMap is lateinit
                // and reading it any earlier would throw.
                if (activity.isMapReady) {
                    GoogleMap googleMap = activity.googleMap;
                    if (googleMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                        throw null;
                    }
                    googleMap.stopAnimation();
                }
                // Resetting to 0 makes the next selection start from the first point instead of
                // from a position in the previous day's list.
                activity.displayedIndex = 0;
                activity.refreshTimeline();
                return unit;
            }
            case 1: {
                LoadResult result = (LoadResult) value;
                Objects.toString(result.state);
                Timber.d((String) null);
                OperationState operationState = result.state;
                // Every state except LOADING enables the date chip and both date-control groups,
                // so the day cannot be changed while a load is running.
                boolean enableLocationHistoryFeatures = operationState != OperationState.LOADING;
                UserSettingsBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Chip) binding2.dateChip).setEnabled(enableLocationHistoryFeatures);
                UserSettingsBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayoutCompat) binding3.dateControlsEnd).setEnabled(enableLocationHistoryFeatures);
                UserSettingsBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayoutCompat) binding4.dateControlsStart).setEnabled(enableLocationHistoryFeatures);
                // The code branches on the enum ordinal. Ordinal 1 draws the loaded data, 2 shows
                // the empty card with no data, and 3 only shows the loading overlay. Any other
                // ordinal changes nothing beyond the enabled flags set above.
                int ordinal = operationState.ordinal();
                Map emptyMaps = MapsKt.emptyMap();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            UserSettingsBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ConstraintLayout) binding5.loadingOverlay).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no data, routes is cleared so that a later selection falls back to
                        // straight two-point lines. showHistory still runs, with empty maps,
                        // instead of being skipped.
                        Timber.d((String) null);
                        UserSettingsBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) binding7.loadingOverlay).setVisibility(View.GONE);
                        UserSettingsBinding binding8 = activity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialCardView) binding8.emptyCard).setVisibility(View.VISIBLE);
                        activity.routes = null;
                        activity.showHistory(emptyMaps, emptyMaps);
                    }
                } else {
                    UserSettingsBinding binding9 = activity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) binding9.loadingOverlay).setVisibility(View.GONE);
                    // A null payload is treated as an empty result, so the empty card and
                    // showHistory still run instead of failing on a null dereference.
                    RouteData data = (RouteData) result.data;
                    if (data == null) {
                        data = new RouteData(emptyMaps, emptyMaps, null);
                    }
                    Map<String, ? extends List<LocationPointEvent>> clusters = data.clusters;
                    Map<String, LocationPointEvent> points = data.points;
                    // Routes are stored on the activity because the selection branch looks up each
                    // leg's recorded path in this map, using a "lowId-highId" key.
                    activity.routes = data.routes;
                    clusters.size();
                    points.size();
                    Map<String, ? extends List<LocationPointEvent>> map = activity.routes;
                    if (map != null) {
                        map.size();
                    }
                    Timber.d((String) null);
                    UserSettingsBinding binding11 = activity.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialCardView) binding11.emptyCard).setVisibility(clusters.isEmpty() ? 0 : 8);
                    activity.showHistory(clusters, points);
                }
                return unit;
            }
            case 2: {
                // The incoming value is a position in activity.pointIds, not a point id.
                int index2 = ((Integer) value);
                Timber.d((String) null);
                Map<String, LineData> map = activity.lines;
                Timber.d((String) null);
                Map<Integer, Marker> map2 = activity.markers;
                // If there are no markers or no point ids, the selection is ignored completely.
                if (!map2.isEmpty() && !activity.pointIds.isEmpty()) {
                    // Example: with 5 point ids, 7 clamps to 4 and -1 clamps to 0. Only an index
                    // already inside 0..4 is drawn; any other index is passed back to the view
                    // model as the clamped value in the else branch.
                    int index3 = RangesKt.coerceIn(index2, 0, activity.pointIds.size() - 1);
                    if (index3 == index2) {
                        UserSettingsBinding binding12 = activity.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The slider's upper bound is raised to the index when needed, so the
                        // later setValue stays inside the slider's range.
                        if (index2 > ((Slider) binding12.timeSlider).getValueTo()) {
                            UserSettingsBinding binding22 = activity.binding;
                            if (binding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Slider) binding22.timeSlider).setValueTo(index2);
                        }
                        // The previous selection's route animation, camera movement and delayed
                        // focus task are all stopped first, so they do not keep acting on the map
                        // while the new movement starts.
                        ValueAnimator valueAnimator2 = activity.routeAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.cancel();
                        }
                        activity.routeAnimator = null;
                        GoogleMap googleMap2 = activity.googleMap;
                        if (googleMap2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        googleMap2.stopAnimation();
                        FocusTask focusTask = activity.pendingFocus;
                        if (focusTask != null) {
                            activity.handler.removeCallbacks(focusTask);
                            activity.pendingFocus = null;
                        }
                        // endPointId is the target point. startPointId is the point currently
                        // shown; displayedIndex is clamped so that a stale value cannot index
                        // outside pointIds.
                        int endPointId = activity.pointIds.get(index2);
                        List<Integer> list = activity.pointIds;
                        int startPointId = list.get(RangesKt.coerceIn(activity.displayedIndex, 0, list.size() - 1));
                        // If there is no moving marker yet, or the index is already the one shown,
                        // the marker jumps to the target instead of animating along a route.
                        if (activity.currentMarker == null || index2 == activity.displayedIndex) {
                            Marker endMarker = map2.get(endPointId);
                            if (endMarker != null) {
                                Timber.d((String) null);
                                Marker marker = activity.currentMarker;
                                if (marker != null) {
                                    marker.setPosition(endMarker.getPosition());
                                }
                                // While playing, the camera only pans to the point. When paused,
                                // focusOnPoint is used instead.
                                if (Intrinsics.areEqual(activity.getViewModel().isPlaying.getValue(), Boolean.TRUE)) {
                                    GoogleMap googleMap4 = activity.googleMap;
                                    if (googleMap4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                        throw null;
                                    }
                                    googleMap4.animateCamera(CameraUpdateFactory.newLatLng(endMarker.getPosition()));
                                } else {
                                    activity.focusOnPoint(endPointId);
                                }
                            }
                        } else {
                            Marker startMarker = map2.get(startPointId);
                            Marker endMarker2 = map2.get(endPointId);
                            // If either end has no marker, no route can be animated. The moving
                            // marker snaps to the end marker, or keeps its own position if that
                            // marker is missing as well.
                            if (startMarker == null || endMarker2 == null) {
                                Timber.d((String) null);
                                Marker marker2 = activity.currentMarker;
                                if (marker2 != null) {
                                    LatLng latLng = null;
                                    if (endMarker2 == null || (latLng = endMarker2.getPosition()) == null) {
                                        Marker marker3 = activity.currentMarker;
                                        if (marker3 != null) {
                                            latLng = marker3.getPosition();
                                        }
                                    }
                                    Objects.requireNonNull(latLng);
                                    marker2.setPosition(latLng);
                                }
                            } else {
                                Timber.d((String) null);
                                LatLng startPos = startMarker.getPosition();
                                LatLng endPos = endMarker2.getPosition();
                                // Route keys always put the lower id first. Moving from point 7 to
                                // point 3 looks up "3-7" with isForward false, and the recorded
                                // path is then reversed so that it runs from 7 towards 3.
                                boolean isForward = startPointId < endPointId;
                                String baseKey = isForward ? "" + startPointId + "-" + endPointId : "" + endPointId + "-" + startPointId;
                                Map<String, ? extends List<LocationPointEvent>> routes = activity.routes;
                                List<LocationPointEvent> sourceRoute = routes != null ? routes.get(baseKey) : null;
                                List routePoints;
                                // With no recorded path, or one with fewer than two points, the
                                // animation runs along a straight line between the two markers.
                                if (sourceRoute == null || sourceRoute.size() < 2) {
                                    Timber.d((String) null);
                                    routePoints = CollectionsKt.listOf(new LatLng[]{startPos, endPos});
                                } else {
                                    List<LocationPointEvent> sourcePoints = sourceRoute;
                                    // Each recorded event becomes a LatLng in the same order; the
                                    // list is presized to the route's length.
                                    ArrayList<LatLng> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourcePoints, 10));
                                    Iterator iterator = sourcePoints.iterator();
                                    while (iterator.hasNext()) {
                                        LocationPointEvent event = (LocationPointEvent) iterator.next();
                                        list2.add(new LatLng(event.latitude, event.longitude));
                                    }
                                    routePoints = list2;
                                    if (!isForward) {
                                        routePoints = CollectionsKt.reversed(routePoints);
                                    }
                                }
                                ValueAnimator valueAnimator3 = activity.routeAnimator;
                                if (valueAnimator3 != null) {
                                    valueAnimator3.cancel();
                                }
                                RouteLength fromRoute = new RouteLength(routePoints);
                                // The animation's destination is the last point of the possibly
                                // reversed path, which can differ from the end marker's own
                                // position.
                                LatLng dest = (LatLng) CollectionsKt.last(routePoints);
                                Duration animDuration = new Duration();
                                double distanceMeters = fromRoute.distance;
                                // The duration assumes 500 metres per second, clamped to 600–8000
                                // ms. For example, 2000 m gives 4000 ms, 100 m gives 200 ms and is
                                // raised to 600, and 10 km gives 20000 ms and is capped at 8000.
                                double estimatedDuration = (distanceMeters / 500.0) * 1000.0;
                                animDuration.millis = RangesKt.coerceIn(animDuration.millis = (long) estimatedDuration, 600L, 8000L);
                                // A 500 ms pause before moving is added only during playback
                                // without scrubbing, so each step first lingers on the previous
                                // point.
                                long animStartDelay2 = (!activity.isScrubbing() && Intrinsics.areEqual(activity.getViewModel().isPlaying.getValue(), Boolean.TRUE)) ? 500 : 0L;
                                long millis = animDuration.millis;
                                // While scrubbing, every leg takes the minimum 600 ms regardless
                                // of its length, so dragging the slider stays responsive.
                                if (activity.isScrubbing()) {
                                    millis = 600L;
                                }
                                animDuration.millis = millis;
                                // Outside scrubbing, the camera pans to the destination over the
                                // same duration as the marker animation, keeping the two in step.
                                if (!activity.isScrubbing()) {
                                    GoogleMap googleMap6 = activity.googleMap;
                                    if (googleMap6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                        throw null;
                                    }
                                    googleMap6.animateCamera(CameraUpdateFactory.newLatLng(dest), (int) millis, null);
                                }
                                ValueAnimator routeAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                                routeAnim.setDuration(millis);
                                routeAnim.setStartDelay(animStartDelay2);
                                // A null interpolator makes ValueAnimator use linear timing, so
                                // the fraction from 0 to 1 advances at a constant rate.
                                routeAnim.setInterpolator(null);
                                // The update listener moves the marker along the route's length
                                // for each fraction. The end listener receives the destination,
                                // the index and the duration holder for when the animation
                                // finishes.
                                routeAnim.addUpdateListener(new RouteUpdateListener(2, fromRoute, activity));
                                routeAnim.addListener(new RouteEndListener(activity, dest, index2, animDuration));
                                routeAnim.start();
                                // The animator is stored so that the next selection, a date change
                                // or play can cancel it.
                                activity.routeAnimator = routeAnim;
                            }
                        }
                        Map<Integer, Marker> markerMap = map2;
                        // The info window opens on the target point straight away, whichever path
                        // the marker takes to get there.
                        Marker endMarker3 = markerMap.get(endPointId);
                        if (endMarker3 != null) {
                            endMarker3.showInfoWindow();
                        }
                        // displayedIndex changes now, not when the animation ends, so a selection
                        // made mid-animation starts from this point.
                        activity.displayedIndex = index2;
                        // All route lines and direction arrows are hidden, and then only the
                        // current leg and the one before it are shown again.
                        for (Polyline polyline : activity.routePolylines) {
                            polyline.setVisible(false);
                        }
                        for (Marker marker4 : activity.directionMarkers) {
                            marker4.setVisible(false);
                        }
                        // The current leg joins the previous position to the new one, so position
                        // 0 has no leg to draw.
                        if (index2 > 0) {
                            int fromId = activity.pointIds.get(index2 - 1);
                            int toId = activity.pointIds.get(index2);
                            // The key uses the same lower-id-first rule as the routes map.
                            // Direction only decides which set of direction markers is shown.
                            String key = fromId < toId ? "" + fromId + "-" + toId : "" + toId + "-" + fromId;
                            boolean forwardSegment = fromId < toId;
                            Timber.d((String) null);
                            "LocationHistoryActivity: lineKey = ".concat(key);
                            Timber.d((String) null);
                            LineData lineData = map.get(key);
                            if (lineData != null) {
                                Polyline outline = lineData.outline;
                                Polyline line = lineData.line;
                                outline.setVisible(true);
                                // The current leg sits at z-index 30 with its outline at 29, above
                                // the previous leg's 20 and 19. Each line is therefore drawn over
                                // its own outline and the current leg over the previous one.
                                outline.setZIndex(29.0f);
                                int markerIndex = 0;
                                line.setVisible(true);
                                line.setColor(((Number) activity.currentLineColor.getValue()).intValue());
                                line.setZIndex(30.0f);
                                // A line stores separate marker sets for each direction of travel.
                                // Only the set matching this move is made visible; the other set
                                // stays hidden from the reset above.
                                if (forwardSegment) {
                                    Timber.d((String) null);
                                    for (Object item : lineData.forwardMarkers) {
                                        int inx2 = markerIndex;
                                        markerIndex++;
                                        if (inx2 < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Marker marker5 = (Marker) item;
                                        marker5.setVisible(true);
                                        double latitude = marker5.getPosition().latitude;
                                        double longitude = marker5.getPosition().longitude;
                                        marker5.getRotation();
                                        Timber.d((String) null);
                                    }
                                } else {
                                    Timber.d((String) null);
                                    for (Object item : lineData.backwardMarkers) {
                                        int inx3 = markerIndex;
                                        markerIndex++;
                                        if (inx3 < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Marker marker6 = (Marker) item;
                                        marker6.setVisible(true);
                                        double latitude = marker6.getPosition().latitude;
                                        double longitude = marker6.getPosition().longitude;
                                        marker6.getRotation();
                                        Timber.d((String) null);
                                    }
                                }
                            } else {
                                "LocationHistoryActivity: No line data found for ".concat(key);
                                Timber.d((String) null);
                            }
                        }
                        // From position 2 onwards, the leg before the current one is also redrawn,
                        // in the previous-line colour.
                        if (index2 > 1) {
                            int fromId2 = activity.pointIds.get(index2 - 2);
                            int toId2 = activity.pointIds.get(index2 - 1);
                            int nextId = activity.pointIds.get(index2);
                            // Going back over the leg just travelled (A to B to A) makes the
                            // previous leg's key equal the current one. Repainting it would give
                            // the current line the previous colour and the lower z-index, so the
                            // previous leg is not repainted in that case.
                            if (fromId2 == nextId) {
                                Timber.d((String) null);
                            }
                            // Example: ids 4, 9, 4 give the previous key "4-9", which is the same
                            // as the current one. lineData2 is then null and only the current
                            // colour remains on that line.
                            String key2 = fromId2 < toId2 ? "" + fromId2 + "-" + toId2 : "" + toId2 + "-" + fromId2;
                            boolean forwardSegment2 = fromId2 < toId2;
                            LineData lineData2 = fromId2 == nextId ? null : map.get(key2);
                            if (lineData2 != null) {
                                Polyline outline2 = lineData2.outline;
                                Polyline line2 = lineData2.line;
                                outline2.setVisible(true);
                                outline2.setZIndex(19.0f);
                                int markerIndex2 = 0;
                                line2.setVisible(true);
                                line2.setColor(((Number) activity.previousLineColor.getValue()).intValue());
                                line2.setZIndex(20.0f);
                                if (forwardSegment2) {
                                    Timber.d((String) null);
                                    for (Object item : lineData2.forwardMarkers) {
                                        int inx4 = markerIndex2;
                                        markerIndex2++;
                                        if (inx4 < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Marker marker7 = (Marker) item;
                                        marker7.setVisible(true);
                                        double latitude = marker7.getPosition().latitude;
                                        double longitude = marker7.getPosition().longitude;
                                        marker7.getRotation();
                                        Timber.d((String) null);
                                    }
                                } else {
                                    Timber.d((String) null);
                                    for (Object item : lineData2.backwardMarkers) {
                                        int inx5 = markerIndex2;
                                        markerIndex2++;
                                        if (inx5 < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Marker marker8 = (Marker) item;
                                        marker8.setVisible(true);
                                        double latitude = marker8.getPosition().latitude;
                                        double longitude = marker8.getPosition().longitude;
                                        marker8.getRotation();
                                        Timber.d((String) null);
                                    }
                                }
                            }
                        }
                        UserSettingsBinding binding13 = activity.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The slider is moved only if it disagrees with the index. isSyncingSlider
                        // is true only while this setValue runs, which marks the change as coming
                        // from here and not from the user.
                        if (((int) ((Slider) binding13.timeSlider).getValue()) != index2) {
                            activity.isSyncingSlider = true;
                            UserSettingsBinding binding14 = activity.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Slider) binding14.timeSlider).setValue(index2);
                            activity.isSyncingSlider = false;
                        }
                        TimelineAdapter timelineAdapter = activity.timelineAdapter;
                        if (timelineAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timelineAdapter");
                            throw null;
                        }
                        // The timeline is searched linearly for the first item whose pointIndex
                        // equals the target point id; -1 means no row matches.
                        List currentList = timelineAdapter.differ.f;
                        Iterator iterator2 = currentList.iterator();
                        int targetPos = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                targetPos = -1;
                                break;
                            }
                            if (((TimelineItem) iterator2.next()).pointIndex == endPointId) {
                                break;
                            }
                            targetPos++;
                        }
                        if (targetPos != -1) {
                            SelectableListAdapter adapter2 = activity.timelineAdapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("timelineAdapter");
                                throw null;
                            }
                            int old = adapter2.selectedPosition;
                            // Both the previously selected row and the new one are rebound so that
                            // their highlight updates. The list then scrolls smoothly to the new
                            // row.
                            if (targetPos != old) {
                                adapter2.selectedPosition = targetPos;
                                if (old != -1 && old != targetPos) {
                                    adapter2.notifyItemChanged(old);
                                }
                                if (targetPos != -1) {
                                    adapter2.notifyItemChanged(targetPos);
                                }
                                UserSettingsBinding binding15 = activity.binding;
                                if (binding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) binding15.timelineRecyclerView).smoothScrollToPosition(targetPos);
                            }
                        }
                    } else {
                        Timber.d((String) null);
                        // The out-of-range index is replaced by the clamped one through the view
                        // model. This call itself draws nothing.
                        activity.getViewModel().selectIndex(index3);
                    }
                }
                return unit;
            }
            case 3: {
                // The value is the new playing state. Nothing changes, not even the button icon,
                // while pointIds is empty.
                boolean isPlaying = ((Boolean) value).booleanValue();
                List<Integer> list6 = activity.pointIds;
                Map<Integer, Marker> markerMap2 = activity.markers;
                if (!list6.isEmpty()) {
                    UserSettingsBinding binding16 = activity.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding16.playButton).setImageResource(isPlaying ? R.drawable.ic_pause : 2131231681);
                    if (isPlaying) {
                        // Playback starts from the currently selected index, or from 0 if nothing
                        // has been selected yet.
                        Integer currentValue = (Integer) activity.getViewModel().selectedIndex.getValue();
                        int targetPlayIndex = currentValue != null ? currentValue.intValue() : 0;
                        // Playback only starts from an index inside pointIds; otherwise the icon
                        // changes but nothing moves.
                        if (targetPlayIndex >= 0 && targetPlayIndex <= CollectionsKt.getLastIndex(activity.pointIds)) {
                            int playPointId = targetPlayIndex == CollectionsKt.getLastIndex(activity.pointIds) && ((Number) CollectionsKt.last(activity.pointIds)).intValue() == 0 ? 0 : activity.pointIds.get(targetPlayIndex).intValue();
                            Marker targetMarker = markerMap2.get(playPointId);
                            LatLng fromPosition;
                            if (targetMarker == null || (fromPosition = targetMarker.getPosition()) == null) {
                                // If the start point has no marker, the selection moves on to the
                                // next index, unless it is already the last.
                                if (targetPlayIndex < activity.pointIds.size() - 1) {
                                    activity.getViewModel().selectIndex(targetPlayIndex + 1);
                                }
                            } else {
                                LatLng playFromPosition = fromPosition;
                                ValueAnimator valueAnimator4 = activity.routeAnimator;
                                if (valueAnimator4 != null) {
                                    valueAnimator4.cancel();
                                }
                                GoogleMap googleMap7 = activity.googleMap;
                                if (googleMap7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                    throw null;
                                }
                                // The camera zooms to level 15 on the start point over 800 ms.
                                // CameraFinishedCallback receives the start index, so the next
                                // step only begins after the camera has arrived.
                                googleMap7.animateCamera(CameraUpdateFactory.newLatLngZoom(playFromPosition, 15.0f), 800, new CameraFinishedCallback(targetPlayIndex, activity));
                            }
                            Marker targetMarker2;
                            // The start point's info window is opened only when playback begins at
                            // the first position.
                            if (targetPlayIndex == 0 && (targetMarker2 = markerMap2.get(playPointId)) != null) {
                                targetMarker2.showInfoWindow();
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                LoadResult result2 = (LoadResult) value;
                // Only a successful load is acted on. A successful result with a null payload
                // makes requireNonNull throw a NullPointerException.
                if (result2.state == OperationState.LOAD_SUCCESS) {
                    Timber.d((String) null);
                    Object data = result2.data;
                    Objects.requireNonNull(data);
                    ParseObject wearer = (Wearer) data;
                    wearer.getObjectId();
                    Timber.d((String) null);
                    // The wearer is handed to ActionRunner on the IO dispatcher. Because it runs
                    // in the activity's lifecycle scope, the coroutine is cancelled when the
                    // activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActionRunner(activity, wearer, null, 8));
                }
                return unit;
            }
            default: {
                Long dateValue = (Long) value;
                // The value is read as an instant in UTC, and its year, month and day are copied
                // into the device's time zone. In a zone west of UTC, a value at UTC midnight
                // would otherwise fall on the previous local day.
                Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long dateInMs = dateValue;
                utcCalendar.setTimeInMillis(dateInMs);
                Calendar localCal = Calendar.getInstance(TimeZone.getDefault());
                // Field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. Fields 11 to 14 (hour of day,
                // minute, second, millisecond) are then zeroed, which leaves local midnight of the
                // same calendar date.
                localCal.set(1, utcCalendar.get(1));
                localCal.set(2, utcCalendar.get(2));
                localCal.set(5, utcCalendar.get(5));
                localCal.set(11, 0);
                localCal.set(12, 0);
                localCal.set(13, 0);
                localCal.set(14, 0);
                Date localDate = localCal.getTime();
                Objects.toString(localDate);
                Timber.d((String) null);
                LocationHistoryViewModel viewModel = activity.getViewModel();
                // postValue hands the date to the main thread later, so observers see it after
                // this call returns and not during it.
                viewModel.selectedDate.postValue(localDate);
                return unit;
            }
        }
    }
}
