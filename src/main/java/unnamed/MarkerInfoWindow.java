/*
 * Overlays one of two custom info-window views, for the main marker or a geofence, on the parent
 * above a map position. The constructor inflates both views and adds them hidden. show picks one
 * and makes it visible, and hide hides both. updatePosition measures the chosen view, projects the
 * position to screen pixels and places the view centred above it. It runs after show, moveTo and
 * updateText, and it reposts itself when layout is not ready yet.
 */
package unnamed;

import android.graphics.Point;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.obvivel.momo.R;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.math.MathKt;

public final class MarkerInfoWindow {
    /**
     * Null after hide, and updatePosition does nothing while it is null.
     */
    public LatLng position;
    public final ViewGroup parent;
    public final GoogleMap map;
    public final InfoWindowBinding geofenceBinding;
    public final InfoWindowBinding mainMarkerBinding;
    public final int geofenceMarkerOffset;
    public final int mainMarkerOffset;
    /**
     * Chooses which of the two views getActiveView returns and which offset updatePosition uses.
     */
    public boolean showingGeofence;
    public boolean visible;

    public MarkerInfoWindow(ViewGroup parent, GoogleMap map) {
        this.parent = parent;
        this.map = map;

        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infowindow_main_marker, parent, false);
            TextView textLastUpdate = (TextView) ViewBindings.findChildViewById(view, R.id.text_last_update);
            if (textLastUpdate == null) {
                // The layout must contain this TextView, or construction fails with its resource
                // name in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_last_update)));
            }
            FrameLayout binding = (FrameLayout) view;
            this.mainMarkerBinding = new InfoWindowBinding((FrameLayout) binding, textLastUpdate);
        }
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infowindow_geofence_marker, parent, false);
            TextView textSafeZone = (TextView) ViewBindings.findChildViewById(view, R.id.text_safe_zone);
            if (textSafeZone == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_safe_zone)));
            }
            FrameLayout binding = (FrameLayout) view;
            this.geofenceBinding = new InfoWindowBinding((FrameLayout) binding, textSafeZone);
        }

        // 67 dp converted to pixels and rounded, so a density of 2.0 gives 134 px. This is the gap
        // kept between the projected point and the bottom of the main window. The geofence window
        // uses 50 dp.
        this.mainMarkerOffset = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67.0F, parent.getContext().getResources().getDisplayMetrics()));
        this.geofenceMarkerOffset = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, parent.getContext().getResources().getDisplayMetrics()));
        {
            FrameLayout binding = this.mainMarkerBinding.root;
            ((View)binding).setVisibility(View.GONE);
            // Both views are added hidden up front, so later calls only toggle visibility and
            // never add or remove views.
            parent.addView((View) binding);
        }
        {
            FrameLayout binding = this.geofenceBinding.root;
            ((View)binding).setVisibility(View.GONE);
            parent.addView((View) binding);
        }

        // Registered as the map's camera-move listener, replacing any listener set on the map
        // earlier.
        map.setOnCameraMoveListener(new DispatchingListener(this, 24));
    }

    public final FrameLayout getActiveView() {
        FrameLayout existingView;
        if (this.showingGeofence) {
            existingView = this.geofenceBinding.root;
        } else {
            existingView = this.mainMarkerBinding.root;
        }
        // Throws if the chosen root is null.
        Objects.requireNonNull(existingView);
        return existingView;
    }

    public final void hide() {
        this.visible = false;
        this.position = null;
        {
            FrameLayout binding = this.mainMarkerBinding.root;
            binding.setVisibility(View.GONE);
        }
        {
            FrameLayout binding = this.geofenceBinding.root;
            binding.setVisibility(View.GONE);
        }
    }

    public final void moveTo(LatLng position) {
        this.position = position;
        // While hidden, the new position is only stored and nothing is drawn.
        if (this.visible) {
            updatePosition();
        }
    }

    public final void show(LatLng position, String label, boolean isGeofence) {
        // Throws NullPointerException for a null label before any state changes.
        label.getClass();

        if (this.visible) {
            // When the kind changes while visible, the old view is hidden first. getActiveView
            // still returns the old view here because showingGeofence is updated only afterwards.
            if (isGeofence != this.showingGeofence) {
                FrameLayout binding = getActiveView();
                binding.setVisibility(View.GONE);
            }
        }

        this.showingGeofence = isGeofence;
        this.position = position;
        this.visible = true;
        if (this.showingGeofence) {
            this.geofenceBinding.text.setText(label);
        } else {
            this.mainMarkerBinding.text.setText(label);
        }
        getActiveView().setVisibility(View.VISIBLE);
        updatePosition();
    }

    public final void updateText(String text) {
        if (this.showingGeofence) {
            this.geofenceBinding.text.setText(text);
        } else {
            this.mainMarkerBinding.text.setText(text);
        }
        // New text can change the measured size, so a visible window is placed again.
        if (this.visible) {
            updatePosition();
        }
    }

    public final void updatePosition() {
        LatLng position = this.position;
        if (position == null) {
            return;
        }
        ViewGroup parent = this.parent;
        if (!this.visible) {
            return;
        }
        // The parent reports zero size before its first layout. The update is then retried through
        // post, but only while the parent is attached, so a detached parent gets no retry.
        if (parent.getWidth() <= 0 || parent.getHeight() <= 0) {
            if (parent.isAttachedToWindow()) {
                parent.post(new InfoWindowUpdateRunnable(this, 0));
            }
            return;
        }

        FrameLayout activeView = getActiveView();
        // Integer.MIN_VALUE is the AT_MOST mode, so the view takes its wrap size but is capped at
        // the parent's size.
        activeView.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getWidth(), Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), Integer.MIN_VALUE));
        int activeViewWidth = ((View) activeView).getMeasuredWidth();
        int activeViewHeight = ((View) activeView).getMeasuredHeight();
        if (activeViewWidth <= 0 || activeViewHeight <= 0) {
            if (parent.isAttachedToWindow()) {
                parent.post(new InfoWindowUpdateRunnable(this, 1));
            }
            return;
        }

        Point screenPoint = this.map.getProjection().toScreenLocation(position);
        screenPoint.getClass();
        int x = screenPoint.x;
        int y = screenPoint.y;
        int offset;
        if (this.showingGeofence) {
            offset = this.geofenceMarkerOffset;
        } else {
            offset = this.mainMarkerOffset;
        }
        // Example: point (540, 900), view 300x120, main offset 134 px. translationY = 900 - 120 -
        // 134 = 646 and translationX = 540 - 150 = 390, so the view is centred above the point
        // with its bottom 134 px higher.
        int translationY = y - activeViewHeight - offset;

        float translationX = x - activeViewWidth / 2.0F;
        activeView.setTranslationX(translationX);
        activeView.setTranslationY(translationY);
    }
}
