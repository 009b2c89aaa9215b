/*
 * Builds the custom info window for markers on the location history map. getInfoContents returns
 * null, while getInfoWindow always returns a view or throws, so the map uses getInfoWindow's view.
 * That method inflates a card layout and checks each required child view. It then fills the card
 * from the HistoryCluster stored in the marker's tag: a title and icon, a list of point times, and
 * a duration for stops. Markers without a cluster tag show only their raw snippet.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.model.LatLng;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocationHistoryInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final LocationHistoryActivity activity;

    public LocationHistoryInfoWindowAdapter(LocationHistoryActivity locationHistoryActivity) {
        this.activity = locationHistoryActivity;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        marker.getClass();
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        TextView textDuration;
        marker.getClass();
        String snippet = marker.getSnippet();
        LocationHistoryActivity locationHistoryActivity = this.activity;
        // A blank or null snippet yields an empty View, so no card appears for that marker.
        if (snippet == null || StringsKt.isBlank(snippet)) {
            return new View(locationHistoryActivity);
        }
        String str = null;
        // Inflated with no parent, so the returned root LinearLayout becomes the window itself.
        View view = locationHistoryActivity.getLayoutInflater().inflate(R.layout.infowindow_history_marker, null, false);
        int i;
        // Each required child is looked up in turn. The first one missing records its id in i and
        // falls through to the exception at the end.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_type_icon);
        if (imageView != null) {
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.location_history_info)) != null) {
                if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView)) != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_duration);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_location_name);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_time);
                            if (textView3 != null) {
                                LinearLayout linearLayout = (LinearLayout) view;
                                Object tag = marker.getTag();
                                // A tag that is null or not a HistoryCluster takes the fallback
                                // branch, which shows the snippet alone.
                                HistoryCluster cluster = tag instanceof HistoryCluster ? (HistoryCluster) tag : null;
                                if (cluster != null) {
                                    List list = cluster.points;
                                    // The first point, or null for an empty list, supplies both
                                    // the safe zone name and the duration.
                                    HistoryPoint point = (HistoryPoint) CollectionsKt.firstOrNull(list);
                                    boolean isStop = cluster.isStop();
                                    String safeZoneName = point != null ? point.safeZoneName : null;
                                    GeocoderHelper geocoderHelper = locationHistoryActivity.geocoderHelper;
                                    // geocoderHelper is a late-initialized property. Reading it
                                    // before the activity sets it throws
                                    // UninitializedPropertyAccessException.
                                    if (geocoderHelper == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("geocoderHelper");
                                        throw null;
                                    }
                                    LatLng center = cluster.center;
                                    String cacheKey = GeocoderHelper.cacheKey(center.latitude, center.longitude);
                                    // The address is only read from the cache, not looked up. A
                                    // stop whose address is not cached yet falls back to the
                                    // generic stop label.
                                    String address = (String) geocoderHelper.addressCache.get(cacheKey);
                                    // Title priority: safe zone name first, then the cached
                                    // address for a stop, then a generic moving or stop label.
                                    if (safeZoneName != null) {
                                        textView2.setText(safeZoneName);
                                        textView2.setVisibility(0);
                                        imageView.setImageResource(R.drawable.ic_timeline_safezone);
                                        imageView.setVisibility(0);
                                    } else if (address == null || !isStop) {
                                        if (!isStop) {
                                            textView2.setText(locationHistoryActivity.getString(R.string.location_history_moving));
                                            textView2.setVisibility(0);
                                            imageView.setImageResource(R.drawable.ic_timeline_transit);
                                            imageView.setVisibility(0);
                                        } else {
                                            textView2.setText(locationHistoryActivity.getString(R.string.location_history_stop));
                                            textView2.setVisibility(0);
                                            imageView.setImageResource(R.drawable.ic_timeline_stop);
                                            imageView.setVisibility(0);
                                        }
                                    } else {
                                        textView2.setText(address);
                                        textView2.setVisibility(0);
                                        imageView.setImageResource(R.drawable.ic_timeline_stop);
                                        imageView.setVisibility(0);
                                    }
                                    // Each point is formatted by LambdaDispatcher and joined one
                                    // per line. A limit of -1 means no truncation, so the "..."
                                    // marker is never added.
                                    textView3.setText(CollectionsKt.joinToString(list, System.lineSeparator(), "", "", -1, "...", new LambdaDispatcher(locationHistoryActivity, 1)));
                                    if (point != null) {
                                        Integer num = point.durationSeconds;
                                        if (num != null) {
                                            int seconds = num.intValue();
                                            // Leftover seconds are dropped. For example, 3725 s
                                            // gives hours 1, remainder 125 and minutes 2, so "1h
                                            // 2m". 3600 s gives "1h". 59 s gives hours 0 and
                                            // minutes 0, so str stays null.
                                            int hours = seconds / 3600;
                                            int remainder = seconds % 3600;
                                            int minutes = remainder / 60;
                                            // Zero or negative values fall through every case,
                                            // leaving str null and hiding the duration.
                                            if (hours <= 0 || minutes <= 0) {
                                                if (hours <= 0) {
                                                    if (minutes > 0) {
                                                        str = minutes + "m";
                                                    }
                                                } else {
                                                    str = hours + "h";
                                                }
                                            } else {
                                                StringBuilder sb = new StringBuilder();
                                                sb.append(hours);
                                                sb.append("h ");
                                                sb.append(minutes);
                                                sb.append('m');
                                                str = sb.toString();
                                            }
                                        }
                                    }
                                    // The duration is shown only for stops that have a non-null
                                    // formatted time. The string resource wraps the formatted
                                    // text.
                                    if (str != null && isStop) {
                                        textDuration = textView;
                                        textDuration.setText(locationHistoryActivity.getString(R.string.location_history_duration, str));
                                        textDuration.setVisibility(0);
                                        return linearLayout;
                                    }
                                    textDuration = textView;
                                    // 8 is View.GONE, so the duration row takes no space. 0, used
                                    // above, is View.VISIBLE.
                                    textDuration.setVisibility(8);
                                } else {
                                    textView3.setText(marker.getSnippet());
                                    textView2.setVisibility(8);
                                    textView.setVisibility(8);
                                    imageView.setVisibility(8);
                                }
                                return linearLayout;
                            }
                            i = R.id.text_time;
                        } else {
                            i = R.id.text_location_name;
                        }
                    } else {
                        i = R.id.text_duration;
                    }
                } else {
                    i = R.id.materialCardView;
                }
            } else {
                i = R.id.location_history_info;
            }
        } else {
            i = R.id.iv_type_icon;
        }
        // The message names the resource of the first missing view id recorded in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
